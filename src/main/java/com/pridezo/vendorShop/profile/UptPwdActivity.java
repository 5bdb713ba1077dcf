/*
 * Lets the user reset a password with an SMS code. The phone field is prefilled from stored
 * preferences, text watchers gate the get-code and submit buttons by field lengths, and onClick
 * sends the code or submission request through RequestManager with this activity as listener.
 * requestSuccess and requestFail receive both replies and tell them apart by request path; a
 * successful code request starts the 60-second TimeCount and a successful submission closes the
 * screen. The shared isRunTime flag, set on a code reply and cleared by TimeCount.onFinish, keeps
 * the phone watcher from re-enabling the get-code button while the countdown runs.
 */
package com.pridezo.vendorShop.profile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;

import io.reactivex.Observable;

/**
 * 修改密码
 *
 */
public class UptPwdActivity extends BaseActivity implements RequestListener {

    @Bind(R.id.edUserPhone)
    ClearEditText edUserPhone; // 用户手机号
    @Bind(R.id.edUpdPwdCode)
    ClearEditText edUpdPwdCode;//验证码
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;//获取验证码按钮
    @Bind(R.id.edNewPwd)
    ClearEditText edNewPwd;//新密码
    @Bind(R.id.imgIsShowNewPwd)
    ImageButton imgIsShowNewPwd;
    @Bind(R.id.llNewPwd)
    LinearLayout llNewPwd;
    @Bind(R.id.edNewPwdAgain)
    ClearEditText edNewPwdAgain;//再次输入新密码
    @Bind(R.id.imgIsShowNewPwdAgain)
    ImageButton imgIsShowNewPwdAgain;
    @Bind(R.id.btnSubmitNewPwd)
    Button btnSubmitNewPwd;//提交新密码

    /**
     * Created in initViewsAndEvents and restarted on each successful code request.
     */
    private TimeCount timeCount;
    /**
     * True from a successful code reply until TimeCount.onFinish; while true, onTextChanged leaves
     * tvGetCode alone.
     */
    private boolean isRunTime;
    /**
     * Phone number of the last successful code request; the phone watcher resets the button label
     * only when the typed number differs from it.
     */
    private String phNum = "";
    /**
     * strNewPwd, strNewPwdAgain and strUptCode are filled from the fields on submit and read by
     * submitNewPwd.
     */
    private String strNewPwd = "";
    private String strNewPwdAgain = "";
    private String strUptCode = "";
    /**
     * Starts as the stored "phone" value and is overwritten from edUserPhone on each get-code or
     * submit click; both requests send whatever the last click read.
     */
    private String strUserPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_upt_pwd_txt);

        strUserPhone = Sphelper.getInstance().getString("phone");
        // The text is set before any watcher is attached, so no watcher callback runs for the
        // prefilled number until the user edits a field.
        edUserPhone.setText(strUserPhone);
        btnSubmitNewPwd.setText("确定");
        // 60000 ms in total with a tick every 990 ms.
        timeCount = new UptPwdActivity.TimeCount(60000, 990);

        initListener();
    }

    private void initListener() {
        btnSubmitNewPwd.setOnClickListener(this);
        // Android's setOnClickListener makes a view clickable, so disabling has to come after it;
        // the submit button stays off until afterTextChanged finds every field valid.
        btnSubmitNewPwd.setClickable(false);
        tvGetCode.setOnClickListener(this);
        edUserPhone.addTextChangedListener(new CustomTextWatcher(edUserPhone));
        edUpdPwdCode.addTextChangedListener(new CustomTextWatcher(edUpdPwdCode));
        edNewPwd.addTextChangedListener(new CustomTextWatcher(edNewPwd));
        imgIsShowNewPwd.setOnClickListener(this);
        edNewPwdAgain.addTextChangedListener(new CustomTextWatcher(edNewPwdAgain));
        imgIsShowNewPwdAgain.setOnClickListener(this);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tvGetCode://获取验证码
                // Trimmed here, so stray spaces neither fail the empty check nor reach the
                // request.
                strUserPhone = edUserPhone.getText().toString().trim();
                if (TextUtils.isEmpty(strUserPhone)) {
                    ToastAlone.showToast(UptPwdActivity.this, "手机号不能为空", Toast.LENGTH_SHORT);
                } else {
                    // A number that fails isMobileNO is dropped without any message.
                    if (CheckUtil.isMobileNO(strUserPhone)) {
                        getSmsCode();
                    }
                }
                break;
            case R.id.imgIsShowNewPwd://登陆密码是否可见
                getShowPassword(edNewPwd, imgIsShowNewPwd);
                break;
            case R.id.imgIsShowNewPwdAgain://登陆密码是否可见
                getShowPassword(edNewPwdAgain, imgIsShowNewPwdAgain);
                break;
            case R.id.btnSubmitNewPwd://提交
                // Submit reads all four fields as typed; the phone is not checked here, only by
                // the length gate in afterTextChanged.
                strUserPhone = edUserPhone.getText().toString();
                strNewPwd = edNewPwd.getText().toString();
                strNewPwdAgain = edNewPwdAgain.getText().toString();
                strUptCode = edUpdPwdCode.getText().toString();

                if (TextUtils.isEmpty(strNewPwd) || TextUtils.isEmpty(strNewPwdAgain) || TextUtils.isEmpty(strUptCode)) {
                    ToastAlone.showToast(UptPwdActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
                } else {
                    // Only identical entries go on, which is why submitNewPwd can send
                    // strNewPwdAgain as the new password.
                    if (strNewPwd.equals(strNewPwdAgain)) {

                        submitNewPwd();
                    } else {
                        ToastAlone.showToast(UptPwdActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT);
                    }
                }
                break;
        }
    }

    /**
     * 修改或重置密码服务
     */
    public void submitNewPwd() {
        // The progress dialog opened here is closed in requestSuccess or requestFail.
        CustomProgress.openprogress(this, null);
        RequestParams rsParams = new RequestParams();
        rsParams.put("tel", strUserPhone);
        rsParams.put("verificationCodeStr", strUptCode);
        rsParams.put("newPassword", strNewPwdAgain);

        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().submitNewPwd(rsParams.create());
        // The path passed here comes back as url in the listener callbacks and is how the two
        // replies are told apart.
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.SUBMIT_NEW_PWD, this);
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCode() {
        CustomProgress.openprogress(this, null);
        RequestParams rsParams = new RequestParams();
        rsParams.put("tel", strUserPhone);

        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().uptPwdSms(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.UPT_PWD_SMS, this);
    }

    @Override
    public void requestSuccess(String url, String json, String msg) {
        // Each branch closes the progress dialog itself; a reply for any other path leaves it
        // open.
        if (VendorShopHttpConstants.Paths.UPT_PWD_SMS.equals(url)) {
            CustomProgress.closeprogress();
            ToastAlone.showToast(UptPwdActivity.this, msg, Toast.LENGTH_SHORT);

            if (timeCount != null) {
                // onFinish is this class's override, so calling it only resets the button and isRunTime.
                // start then runs a fresh 60 s countdown.
                timeCount.onFinish();
                timeCount.start();
                // Set after the onFinish call, which clears it, so the flag ends up true while the
                // new countdown runs.
                isRunTime = true;
            }
            // Remembered so that retyping the same number later does not reset the button label.
            phNum = strUserPhone;

        } else if (VendorShopHttpConstants.Paths.SUBMIT_NEW_PWD.equals(url)) {
            CustomProgress.closeprogress();
            ToastAlone.showToast(UptPwdActivity.this, msg, Toast.LENGTH_SHORT);
            // A successful reset closes this screen.
            finish();
        }
    }

    @Override
    public void requestFail(String url, String json, int typeCode, String msg) {
        // Handles failures of both requests the same way: no countdown starts and isRunTime keeps
        // its value, so the get-code button stays usable.
        ToastAlone.showToast(UptPwdActivity.this, msg, Toast.LENGTH_SHORT);
        CustomProgress.closeprogress();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 登录密码是否可见
     *
     * @param etShowPwd    密码输入框
     * @param imgIsShowPwd 是否可见
     */
    public void getShowPassword(EditText etShowPwd, ImageView imgIsShowPwd) {
        // Each field's own input type tells whether its password shows.
        if (etShowPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            etShowPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etView = etShowPwd.getText();
            // Moves the cursor back to the end of the text after the input type change.
            etShowPwd.setSelection(etView.length());
            imgIsShowPwd.setBackgroundResource(R.mipmap.ic_pwd_see);// 密码可以看到
        } else {
            etShowPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etView = etShowPwd.getText();
            etShowPwd.setSelection(etView.length());
            imgIsShowPwd.setBackgroundResource(R.mipmap.ic_pwd_nosee);// 密码不可见
        }
    }

    /**
     * 自定义textWatcher 手机号、验证码及密码输入校验
     */
    private class CustomTextWatcher implements TextWatcher {
        /**
         * The field this watcher was attached to; one watcher is made per field, and onTextChanged
         * compares it by reference.
         */
        EditText EditId = null;

        public CustomTextWatcher(EditText e) {
            super();
            this.EditId = e;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (EditId == edUserPhone) {
                // Dashes are removed before counting, so "138-0013-8000" counts as 11 characters.
                String tx = s.toString().replace("-", "").trim();

                // While a countdown runs, TimeCount owns the button's state and text.
                if (!isRunTime) {
                    if (tx.length() == 11) {
                        tvGetCode.setClickable(true);
                        tvGetCode.setTextColor(getResources().getColor(R.color.red1));
                        tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_red1);
                        if (!phNum.equals(tx)) {
                            tvGetCode.setText(R.string.send_the_code);
                        }
                    } else {
                        tvGetCode.setText(R.string.send_the_code);
                        tvGetCode.setClickable(false);
                        tvGetCode.setTextColor(getResources().getColor(R.color.gray3));
                        tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_gray3);
                    }
                }
            }
        }

        public void afterTextChanged(Editable s) {
            // Every watcher runs this same check over all four fields: passwords of 8 to 16
            // characters, a phone of exactly 11 characters counted raw, and a code of at least 4.
            // Example: "138-0013-8000" has 13 raw characters, so submit stays disabled even though
            // onTextChanged, after stripping the dashes, enables the code button.
            if (edNewPwd.getText().length() >= 8 && edNewPwd.getText().length() <= 16
                    && edNewPwdAgain.getText().length() >= 8 && edNewPwdAgain.getText().length() <= 16
                    && edUserPhone.getText().length() == 11 && edUpdPwdCode.getText().length() >= 4) {
                btnSubmitNewPwd.setClickable(true);
                btnSubmitNewPwd.setBackgroundResource(R.drawable.shape_btn_red);
                btnSubmitNewPwd.setTextColor(getResources().getColor(R.color.white));
            } else {
                btnSubmitNewPwd.setClickable(false);
                btnSubmitNewPwd.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                btnSubmitNewPwd.setTextColor(getResources().getColor(R.color.btn_no_click));
            }
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFutre, long countDownInterval) {
            super(millisInFutre, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled and grey on every tick, in case a watcher changed it.
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray3));
            tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_gray3);
            // Integer division gives whole seconds, so 59500 ms shows "59秒".
            String strs = millisUntilFinished / 1000 + "秒";
            tvGetCode.setText(strs);
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // Clears isRunTime first so the phone watcher can manage the button again.
            isRunTime = false;
            tvGetCode.setClickable(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.red1));
            tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_red1);
        }
    }
}
