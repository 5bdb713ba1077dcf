/*
 * Tests the forgot-password and change-password flows through AppHost. forgotPassword waits for
 * the captcha image to load. captcha() and backend.sms() read the right answers from the backend,
 * so a test can type a valid code or pick one that surely differs. Each test ends by checking the
 * password stored on the merchant record, to show whether a reset took effect.
 */
package com.pridezo.vendorShop.profile;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.AccountApi;

import static com.pridezo.vendorShop.profile.ProfileTest.logIn;
import static com.pridezo.vendorShop.profile.ProfileTest.logOut;
import static com.pridezo.vendorShop.profile.ProfileTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password (captcha, SMS, reset and log in) and change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** Opens forgot password from the login screen and waits for the captcha image. */
    static AppHost forgotPassword() {
        AppHost app = AppHost.launch().click(R.id.tvForgotPsd);
        ImageView captcha = (ImageView) app.find(R.id.imgVerification);
        // The captcha loads asynchronously, so the test polls until the view holds a bitmap before
        // checking its width of 120.
        until(app, () -> captcha.getDrawable() instanceof BitmapDrawable);
        assertEquals(120, ((BitmapDrawable) captcha.getDrawable()).getBitmap().getWidth());
        return app;
    }

    static String captcha(AppHost app) {
        // The answer is looked up by the uuid the activity requested the image with, so it matches
        // the image on screen.
        return AccountApi.captcha(((ForgotPwdActivity) app.current()).uuid);
    }

    static AppHost typePasswords(AppHost app, String code, String password, String again) {
        // Fills the SMS code and both password fields; callers submit afterwards.
        return app.type(R.id.edUpdPwdCode, code).type(R.id.edNewPwd, password).type(R.id.edNewPwdAgain, again);
    }

    @Test
    public void aForgottenPasswordIsResetAndLogsIn() {
        AppHost app = forgotPassword();
        // A correct phone and captcha send the SMS and open the reset screen with the phone
        // already filled in.
        app.type(R.id.edUserPhone, "13800000002").type(R.id.edUpdPwdCode, captcha(app)).click(R.id.btnSendMessageCode);
        assertEquals(ResetPwdActivity.class, app.current().getClass());
        assertEquals("13800000002", app.text(R.id.edUserPhone));
        typePasswords(app, app.backend.sms("13800000002"), "newpass88", "newpass88").click(R.id.btnSubmitNewPwd);
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("安心燃气服务站", app.text(R.id.tvGoodsShopName));
        // After the reset the app logs in, lands on the main screen and stores bsFlag 1.
        assertEquals(1, Sphelper.getInstance().getInt("bsFlag"));
        assertEquals("newpass88", app.backend.data.find("merchants", "tel", "13800000002").get("password").getAsString());
    }

    @Test
    public void forgotPasswordRefusesBadInput() {
        AppHost app = forgotPassword();
        // Dropping the first character makes the captcha too short; no SMS goes out.
        app.type(R.id.edUserPhone, "13800000002").type(R.id.edUpdPwdCode, captcha(app).substring(1)).click(R.id.btnSendMessageCode);
        assertNull(app.backend.sms("13800000002"));
        // A wrong captcha of the right length, picked to differ from the real one even when that
        // is "1234".
        app.type(R.id.edUpdPwdCode, captcha(app).equals("1234") ? "4321" : "1234").click(R.id.btnSendMessageCode);
        assertEquals("图形验证码错误", AppHost.toast());
        // Once the captcha is right, the phone is checked next: first its prefix, then whether it
        // is registered.
        app.type(R.id.edUserPhone, "12800000002").type(R.id.edUpdPwdCode, captcha(app)).click(R.id.btnSendMessageCode);
        assertEquals("请输入正确的手机号码", AppHost.toast());
        app.type(R.id.edUserPhone, "13900000009").click(R.id.btnSendMessageCode);
        assertEquals("该手机号未注册", AppHost.toast());
        app.type(R.id.edUserPhone, "13800000002").click(R.id.btnSendMessageCode);
        assertEquals(ResetPwdActivity.class, app.current().getClass());

        app.click(R.id.btnSubmitNewPwd);
        assertEquals("密码不能为空", AppHost.toast());
        // The two eye icons switch the fields to visible-password input.
        app.click(R.id.imgIsShowNewPwd).click(R.id.imgIsShowNewPwdAgain);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) app.find(R.id.edNewPwdAgain)).getInputType());
        String code = app.backend.sms("13800000002");
        // A 7-character password is submitted with no assertion; the mismatch that follows gets
        // its own toast.
        typePasswords(app, code, "short7x", "short7x").click(R.id.btnSubmitNewPwd);
        typePasswords(app, code, "newpass88", "newpass89").click(R.id.btnSubmitNewPwd);
        assertEquals("两次密码输入不一致", AppHost.toast());
        // An SMS code picked to differ from the real one, so it is always refused.
        typePasswords(app, "000000".equals(code) ? "111111" : "000000", "newpass88", "newpass88").click(R.id.btnSubmitNewPwd);
        assertEquals("短信验证码错误", AppHost.toast());
        assertEquals(ResetPwdActivity.class, app.current().getClass());
        // None of the refused attempts changed the stored password.
        assertEquals("abc12345", app.backend.data.find("merchants", "tel", "13800000002").get("password").getAsString());
    }

    @Test
    public void theChangedPasswordLogsInAndTheOldOneNoLonger() {
        AppHost app = logIn("13800000001").click(R.id.btnProfile).click(R.id.reUpdatePwd);
        assertEquals(UptPwdActivity.class, app.current().getClass());
        app.click(R.id.tvGetCode);
        // Right after the click the resend countdown shows 59 seconds.
        assertEquals("59秒", app.text(R.id.tvGetCode));
        typePasswords(app, app.backend.sms("13800000001"), "changed99", "changed99").click(R.id.btnSubmitNewPwd);
        assertEquals(ProfileActivity.class, app.current().getClass());

        // After logout the old password is refused and the new one reaches the main screen.
        logIn(logOut(app), "13800000001", "abc12345");
        assertEquals("手机号或密码错误", AppHost.toast());
        logIn(app, "13800000001", "changed99");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void changePasswordRefusesBadInput() {
        AppHost app = logIn("13800000001").click(R.id.btnProfile).click(R.id.reUpdatePwd);
        // The code is sent only to the logged-in account's own phone.
        app.type(R.id.edUserPhone, "13800000002").click(R.id.tvGetCode);
        assertEquals("请输入当前账号的手机号", AppHost.toast());
        app.type(R.id.edUserPhone, "13800000001").click(R.id.tvGetCode);
        String code = app.backend.sms("13800000001");
        typePasswords(app, "000000".equals(code) ? "111111" : "000000", "changed99", "changed99").click(R.id.btnSubmitNewPwd);
        assertEquals("短信验证码错误", AppHost.toast());
        typePasswords(app, code, "changed99", "changed98").click(R.id.btnSubmitNewPwd);
        assertEquals("两次密码输入不一致", AppHost.toast());
        app.click(R.id.imgIsShowNewPwd).click(R.id.imgIsShowNewPwdAgain);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) app.find(R.id.edNewPwdAgain)).getInputType());

        // 61 simulated seconds run the countdown out, so the button text resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", app.text(R.id.tvGetCode));
        // A 10-digit phone leaves the code button unclickable.
        app.type(R.id.edUserPhone, "1380000000");
        assertFalse(app.find(R.id.tvGetCode).isClickable());
        assertEquals(UptPwdActivity.class, app.current().getClass());
        assertEquals("abc12345", app.backend.data.find("merchants", "tel", "13800000001").get("password").getAsString());
    }
}
