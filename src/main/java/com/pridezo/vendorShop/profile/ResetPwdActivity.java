/*
 * Resets a password with an SMS code and logs the user in on success. The phone number, image code
 * and uuid arrive in the extras, and the screen opens with the phone field locked and the
 * 60-second get-code countdown already running. Text watchers on all four input fields enable the
 * submit button only when every length fits. Clicks route to sending an SMS, toggling password
 * visibility or submitting. Both requests report back by path to requestSuccess or requestFail,
 * and a successful reset stores the returned login data, opens MainActivity and closes this
 * screen.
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
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.ui.MainActivity;
import com.pridezo.vendorShop.ui.bean.LoginBean;

import io.reactivex.Observable;

/**
 * description：重置密码
 */

public class ResetPwdActivity extends BaseActivity implements RequestListener {

    /**
     * The binder in the same package writes these fields directly, so they stay non-private and
     * their names must match its assignments.
     */
    @Bind(R.id.edUserPhone)
    ClearEditText edUserPhone;
    @Bind(R.id.edUpdPwdCode)
    ClearEditText edUpdPwdCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.edNewPwd)
    ClearEditText edNewPwd;
    @Bind(R.id.imgIsShowNewPwd)
    ImageButton imgIsShowNewPwd;
    @Bind(R.id.llNewPwd)
    LinearLayout llNewPwd;
    @Bind(R.id.edNewPwdAgain)
    ClearEditText edNewPwdAgain;
    @Bind(R.id.imgIsShowNewPwdAgain)
    ImageButton imgIsShowNewPwdAgain;

    @Bind(R.id.btnSubmitNewPwd)
    Button btnSubmitNewPwd;


    private TimeCount timeCount;// 倒计时的计时器
    private boolean isRunTime;// 是否处于倒计时状态中

    /**
     * 登录的账号
     */
    String strUserPhone;
    /**
     * 图片验证码
     */
    String strImageVerificationCode;
    /**
     * Sent unchanged with the image code in every SMS request.
     */
    String uuid;

    private String strUpdPwdCode;
    private String strNewPwd;
    private String strNewPwdAgain;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString gives null for any missing key, leaving that field null.
        strUserPhone = extras.getString("strUserPhone");
        strImageVerificationCode = extras.getString("strImageVerificationCode");
        uuid = extras.getString("uuid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_reset_pwd_txt);

        edUserPhone.setText(strUserPhone);
        // The phone is shown but cannot take focus, so it cannot be typed over, and submit still
        // re-reads it from the field.
        edUserPhone.setFocusable(false);
        // Sets 60000 ms in total with a 990 ms tick. Starting it at once means the get-code label
        // begins as a countdown instead of a clickable link.
        timeCount = new TimeCount(60000L, 990L);// 构造CountDownTimer对象
        startTimeCount();
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        btnSubmitNewPwd.setOnClickListener(this);

        tvGetCode.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickability is switched off after it; the
        // timer's onFinish turns it back on when the countdown ends.
        tvGetCode.setClickable(false);

        // The phone text was set before this watcher was attached, so the submit button's state is
        // first evaluated on the first edit to any watched field.
        edUserPhone.addTextChangedListener(
                new CustomTextWatcher(edUserPhone));
        edUpdPwdCode.addTextChangedListener(
                new CustomTextWatcher(edUpdPwdCode));

        edNewPwd.addTextChangedListener(
                new CustomTextWatcher(edNewPwd));
        imgIsShowNewPwd.setOnClickListener(this);

        edNewPwdAgain.addTextChangedListener(
                new CustomTextWatcher(edNewPwdAgain));
        imgIsShowNewPwdAgain.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            //获取验证码
            case R.id.tvGetCode:
                sendSms();
                break;
            case R.id.imgIsShowNewPwd:
                getShowPassword(edNewPwd, imgIsShowNewPwd);
                break;
            case R.id.imgIsShowNewPwdAgain:
                getShowPassword(edNewPwdAgain, imgIsShowNewPwdAgain);
                break;
            case R.id.btnSubmitNewPwd:
                strUserPhone = edUserPhone.getText().toString();
                strNewPwd = edNewPwd.getText().toString();
                strNewPwdAgain = edNewPwdAgain.getText().toString();
                strUpdPwdCode = edUpdPwdCode.getText().toString();
                // Emptiness is checked before equality, so two blank passwords give the
                // empty-password message rather than the mismatch one; the phone is not checked
                // here.
                if (!TextUtils.isEmpty(strNewPwd) &&
                        !TextUtils.isEmpty(strNewPwdAgain) &&
                        !TextUtils.isEmpty(strUpdPwdCode)) {
                    if (strNewPwd.equals(strNewPwdAgain)) {
                        // Both passwords are equal by this point, so sending the repeated entry as
                        // the new password is the same as sending the first.
                        resetPwdAndLogin();
                    } else {
                        ToastAlone.showToast(this, "两次密码输入不一致", Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastAlone.showToast(this, "密码不能为空", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码并登录
     */
    private void resetPwdAndLogin() {
        // The progress dialog opened here is closed in requestSuccess or requestFail.
        CustomProgress.openprogress(this,null);
        RequestParams rsParams = new RequestParams();
        rsParams.put("tel", strUserPhone);
        rsParams.put("verificationCodeStr", strUpdPwdCode);
        rsParams.put("newPassword", strNewPwdAgain);
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().resetPwdAndLogin(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.RESET_PWD_AND_LOGIN, this);
    }

    /**
     * 获取验证码
     */
    private void sendSms() {
        CustomProgress.openprogress(this,null);
        RequestParams rsParams = new RequestParams();
        // Sends the phone, image code and uuid received in the extras.
        rsParams.put("tel", strUserPhone);
        rsParams.put("imageVerificationCodeStr", strImageVerificationCode);
        rsParams.put("uuid", uuid);
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().sendSms(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.SEND_SMS, this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void requestSuccess(String url, String json, String msg) {
        // Responses are matched by the path handed to post; a successful SMS send restarts the
        // 60-second countdown.
        if (VendorShopHttpConstants.Paths.SEND_SMS.equals(url)) {
            CustomProgress.closeprogress();
            ToastAlone.showToast(this, msg, Toast.LENGTH_SHORT);
            startTimeCount();
        } else if (VendorShopHttpConstants.Paths.RESET_PWD_AND_LOGIN.equals(url)) {//重置密码同时登录
            CustomProgress.closeprogress();
            ToastAlone.showToast(this, msg, Toast.LENGTH_SHORT);
            // The reply JSON is parsed into LoginBean. Its token marks the user as logged in, and
            // the other fields go to preferences, with businessId stored as a string and bsFlag as
            // an int.
            LoginBean loginBean = JsonUtils.object(json, LoginBean.class);

            showToast(msg);
            //用来判断是否登录
            VendorShopApplication.getInstance().setToken(loginBean.getToken());
            //用来显示我的个人信息
            Sphelper.getInstance().putString("phone", loginBean.getTel());
            Sphelper.getInstance().putString("accountId", loginBean.getAccountId());
            Sphelper.getInstance().putString("supplierId", loginBean.getSupplierId());
            Sphelper.getInstance().putString("image", loginBean.getPicAddress());
            Sphelper.getInstance().putString("address", loginBean.getAddress());
            Sphelper.getInstance().putString("loginName", loginBean.getLoginName());
            Sphelper.getInstance().putString("businessId", String.valueOf(loginBean.getBusinessId()));
            Sphelper.getInstance().putString("businessDictionaryStr", loginBean.getBusinessDictionaryStr());
            Sphelper.getInstance().putString("bussinessName", loginBean.getBussinessName());
            Sphelper.getInstance().putInt("bsFlag", loginBean.getBsFlag());

            // MainActivity is opened and then this screen is finished, so going back does not
            // return to the reset form.
            readyGo(MainActivity.class);
            finish();
        }
    }

    @Override
    public void requestFail(String url, String json, int typeCode, String msg) {
        // Failure of either request is handled the same way: show the message and close the
        // dialog. A failed SMS send leaves the countdown as it was.
        ToastAlone.showToast(this, msg, Toast.LENGTH_SHORT);
        CustomProgress.closeprogress();
    }

    // 用户判断密码可见性的状态  true 是可见  false 是不可见
    public void getShowPassword(EditText etShowPwd, ImageView imgIsShowPwd) {
        // Any input type other than this exact visible-password combination counts as hidden, so
        // the first tap on a field with the plain password type makes it visible.
        if (etShowPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {   // 密码不可见
            etShowPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable1 = etShowPwd.getText();
            // Puts the cursor after the last character so typing continues at the end after the
            // type switch.
            etShowPwd.setSelection(etable1.length());
            imgIsShowPwd.setBackgroundResource(R.mipmap.ic_pwd_see);
        } else {   // 密码可见
            etShowPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable2 = etShowPwd.getText();
            etShowPwd.setSelection(etable2.length());

            imgIsShowPwd.setBackgroundResource(R.mipmap.ic_pwd_nosee);
        }
    }


    /**
     * 开启倒计时的方法.
     */
    public void startTimeCount() {
        // Does nothing until initViewsAndEvents has built the timer. Calling onFinish directly
        // resets the label's text and colours before start begins a new 60-second run.
        if (timeCount != null) {
            timeCount.onFinish();// 先恢复按钮的初始状态
            timeCount.start();
            isRunTime = true;
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFutre, long countDownInterval) {
            super(millisInFutre, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Clickability is switched off again on every tick, so the label cannot be tapped
            // during the countdown.
            tvGetCode.setClickable(false);// 防止重复点击
            tvGetCode.setTextColor(getResources().getColor(R.color.gray3));// 按钮，字体颜色改变
            tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_gray3);
            // Integer division drops the fraction: 45500 ms left shows 45秒.
            String strs = millisUntilFinished / 1000 + "秒";
            tvGetCode.setText(strs);// 更新显示剩余秒数
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Runs when the countdown ends and also when startTimeCount calls it to reset the
            // label.
            tvGetCode.setClickable(true);
            tvGetCode.setText(R.string.get_the_code_txt);
            tvGetCode.setTextColor(getResources().getColor(R.color.red1));// 按钮，字体颜色改变
            tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_red1);
        }
    }

    /**
     * Each watched field gets its own instance, but afterTextChanged checks all four fields, so
     * the result is the same whichever one changed.
     */
    private class CustomTextWatcher implements TextWatcher {

        EditText EditId = null;

        public CustomTextWatcher(EditText e) {
            EditId = e;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 校验输入，控制提交按钮状态
            if (edNewPwd.getText().length() >= 8 &&
                    edNewPwd.getText().length() <= 16 &&
                    edNewPwdAgain.getText().length() >= 8 &&
                    edNewPwdAgain.getText().length() <= 16 &&
                    edUserPhone.getText().length() == 11 &&
                    edUpdPwdCode.getText().length() >= 4) {
                btnSubmitNewPwd.setClickable(true);
                btnSubmitNewPwd.setBackgroundResource(R.drawable.shape_btn_red);
                btnSubmitNewPwd.setTextColor(getResources().getColor(R.color.white));// 按钮，字体颜色改变
            } else {
                btnSubmitNewPwd.setClickable(false);
                btnSubmitNewPwd.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                btnSubmitNewPwd.setTextColor(getResources().getColor(R.color.btn_no_click));

            }
        }
    }

}
