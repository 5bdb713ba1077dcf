/*
 * Drives the app under Robolectric through AppHost: each test launches its own host, fills the
 * login form's phone and password fields, clicks cbTip and btnLogin, then checks which activity is
 * in front, the shown text or toast, and what Sphelper holds afterwards.
 */
package com.pridezo.vendorShop.ui;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app starts on the login form, and a merchant logs in to the workbench. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Every case that logs in goes through this sequence, with cbTip clicked before btnLogin; the
     * host is returned so the caller can inspect the screen the app lands on.
     */
    static AppHost logIn(String phone, String password) {
        AppHost app = AppHost.launch();
        app.type(R.id.edUserPhone, phone).type(R.id.edUserPwd, password).click(R.id.cbTip).click(R.id.btnLogin);
        return app;
    }

    @Test
    public void theLauncherShowsTheLoginForm() {
        AppHost app = AppHost.launch();
        assertEquals(LoginActivity.class, app.current().getClass());
        assertNotNull(app.find(R.id.edUserPhone));
        assertNotNull(app.find(R.id.edUserPwd));
        assertNotNull(app.find(R.id.btnLogin));
    }

    @Test
    public void aMerchantLogsInToTheWorkbench() {
        AppHost app = logIn("13800000001", "abc12345");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("优选家电旗舰店", app.text(R.id.tvGoodsShopName));
        // A successful login is expected to have stored the token and businessId in Sphelper by
        // the time MainActivity is in front.
        assertTrue(Sphelper.getInstance().getToken().length() > 0);
        assertEquals("30001", Sphelper.getInstance().getString("businessId"));
    }

    @Test
    public void loginStaysOffUntilTheInputIsAcceptable() {
        AppHost app = AppHost.launch();
        // The first attempt uses a five-character password and must leave the login form in front.
        app.type(R.id.edUserPhone, "13800000001").type(R.id.edUserPwd, "abc12").click(R.id.cbTip).click(R.id.btnLogin);
        assertEquals(LoginActivity.class, app.current().getClass());
        // Only the password is retyped, and cbTip is clicked a second time; the test expects this
        // attempt to be refused too, with no token stored.
        app.type(R.id.edUserPwd, "abc12345").click(R.id.cbTip).click(R.id.btnLogin);
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", Sphelper.getInstance().getToken());
    }

    @Test
    public void aMalformedPhoneIsRefused() {
        // This number differs from the accepted one only in its second digit.
        AppHost app = logIn("12800000001", "abc12345");
        assertEquals("请输入正确的手机号码", AppHost.toast());
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        AppHost app = logIn("13800000001", "wrong-password");
        // This is the message that AccountApi's login route fails with when the password does not
        // match, expected unchanged as the toast.
        assertEquals("手机号或密码错误", AppHost.toast());
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("", Sphelper.getInstance().getToken());
    }
}
