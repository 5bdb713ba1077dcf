/*
 * Robolectric tests drive the app through AppHost to cover login, the user-agreement dialog after
 * a first login, the profile screen's version row and logout confirmation, and the agreement and
 * privacy web pages. The static helpers logIn and logOut are also imported by UpdateTest. Values
 * stored through Sphelper, such as the agreement flag and the token, carry over between steps
 * within a test. That makes the order of logins and logouts inside each test significant.
 */
package com.pridezo.vendorShop.profile;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseWebActivity;
import com.pridezo.vendorShop.base.html.JsInteractor;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.ui.LoginActivity;
import com.pridezo.vendorShop.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement dialog, the profile screen with logout, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Logs in on the login screen the app shows. */
    static AppHost logIn(AppHost app, String phone, String password) {
        app.type(R.id.edUserPhone, phone).type(R.id.edUserPwd, password);
        // Tapping the checkbox toggles it, so it is tapped only when unticked; a blind tap on a
        // screen that already shows it ticked would untick it.
        if (!((CheckBox) app.find(R.id.cbTip)).isChecked()) {
            app.click(R.id.cbTip);
        }
        return app.click(R.id.btnLogin);
    }

    /** Launches the app of a merchant who agreed to the user agreement before, and logs in. */
    static AppHost logIn(String phone) {
        AppHost app = AppHost.launch();
        // The key is written exactly as the app reads it; storing true here, before login, keeps
        // the agreement dialog from appearing after the login below.
        Sphelper.getInstance().putBoolean("agreeUserAgreemen", true);
        return logIn(app, phone, "abc12345");
    }

    /** Logs out from the workbench or the profile screen. */
    static AppHost logOut(AppHost app) {
        // The logout row sits on the profile screen, so from the workbench the profile button is
        // tapped first; on the profile screen that tap is skipped.
        if (app.current() instanceof MainActivity) {
            app.click(R.id.btnProfile);
        }
        // Confirms the dialog that tvOutLogin opens.
        return app.click(R.id.tvOutLogin).clickText("确定");
    }

    /** Lets the app run until done (work on threads of its own: images, uploads). */
    static void until(AppHost app, BooleanSupplier done) {
        // Polls at most 100 times, 50 ms apart, so about 5 seconds of app time, then asserts once
        // more so that a condition never met fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            app.wait(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void theAgreementIsAskedUntilAgreed() {
        // No agreement flag is stored yet, so the dialog appears; the wait gives it time to show.
        AppHost app = logIn(AppHost.launch(), "13800000001", "abc12345").wait(600);
        Spanned info = (Spanned) ((TextView) app.find(R.id.tvInfo)).getText();
        ClickableSpan[] links = info.getSpans(0, info.length(), ClickableSpan.class);
        // Four clickable spans are expected, and each must cover exactly one of the two bracketed
        // titles.
        assertEquals(4, links.length);
        for (ClickableSpan link : links) {
            assertTrue(info.subSequence(info.getSpanStart(link), info.getSpanEnd(link)).toString().matches("《(用户协议|隐私政策)》"));
        }
        // Declining returns to the login screen with an empty token, so the merchant stays logged
        // out.
        app.click(R.id.tv_cancel);
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", Sphelper.getInstance().getToken());

        // The second attempt confirms the dialog, which stores the flag checked next.
        logIn(app, "13800000001", "abc12345").wait(600).click(R.id.tv_confirm);
        assertTrue(Sphelper.getInstance().getBoolean("agreeUserAgreemen", false));
        // With the flag stored, a later login goes straight to the workbench and no dialog text is
        // found.
        logIn(logOut(app), "13800000001", "abc12345").wait(600);
        assertEquals(MainActivity.class, app.current().getClass());
        assertNull(app.find(R.id.tvInfo));
    }

    @Test
    public void theProfileShowsTheAccountAndLogsOut() {
        AppHost app = logIn("13800000001").click(R.id.btnProfile);
        assertEquals(ProfileActivity.class, app.current().getClass());
        assertEquals("V1.0.0", app.text(R.id.tvVersion));
        // The middle four digits are masked: 13800000001 shows as 138****0001.
        assertEquals("138****0001", app.text(R.id.tvUserPhone));
        app.click(R.id.rlVersion);
        // With no newer release on the backend, the version row only toasts.
        assertEquals("已经是最新版本", AppHost.toast());

        app.click(R.id.tvOutLogin);
        assertEquals("您确定要退出吗？", app.text(R.id.show_2_btn_dialog_msg_tv));
        // Cancelling the logout dialog leaves the profile screen open.
        app.clickText("取消");
        assertEquals(ProfileActivity.class, app.current().getClass());
        app.click(R.id.tvOutLogin).clickText("确定");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", Sphelper.getInstance().getToken());
        // Logout clears both the token and the stored login name.
        assertEquals("", Sphelper.getInstance().getString("loginName"));
    }

    @Test
    public void theAgreementAndPrivacyPagesOpenAndFollowTheirLinks() throws Exception {
        // The agreement link on the login screen opens the shared web activity without a login.
        AppHost app = AppHost.launch().click(R.id.tvAgreement);
        assertEquals(BaseWebActivity.class, app.current().getClass());
        WebView web = (WebView) app.find(R.id.baseweb_webview);
        assertEquals(app.backend.baseUrl + "bizslot/service.html", shadowOf(web).getLastLoadedUrl());
        // The page is fetched again from the loaded URL to check that the backend served the
        // agreement.
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("<title>用户协议</title>"));
        ((JsInteractor) shadowOf(web).getJavascriptInterface("ECEJ_JSWB")).showToast("已阅读");
        // The object registered under "ECEJ_JSWB" turns showToast calls from the page into an
        // Android toast.
        assertEquals("已阅读", AppHost.toast());
        // The client returns false for the privacy URL, so the WebView loads that link itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, app.backend.baseUrl + "bizslot/privacy.html"));
        app.back();
        assertEquals(LoginActivity.class, app.current().getClass());

        // Setting the flag skips the dialog, so the chained taps reach the profile screen.
        Sphelper.getInstance().putBoolean("agreeUserAgreemen", true);
        logIn(app, "13800000001", "abc12345").click(R.id.btnProfile).click(R.id.rlPrivacyPolicy);
        web = (WebView) app.find(R.id.baseweb_webview);
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("<title>隐私政策</title>"));
        app.back();
        // Going back from the privacy page returns to the profile screen that opened it.
        assertEquals(ProfileActivity.class, app.current().getClass());
    }
}
