/*
 * Runs the login screen. The login button becomes active only while the phone field holds 11
 * characters, the password holds 6 to 20 after trimming, and the agreement box is ticked. A tap on
 * it checks the phone number, opens a progress dialog and posts the credentials. On success, the
 * token goes to the application object, profile values go into Sphelper storage and MainActivity
 * replaces this screen; on failure, the server message is shown as a toast. The screen also
 * toggles password visibility, opens the forgot-password, agreement and privacy pages, shows a
 * hint view on event code 12 and exits on a second back press within two seconds.
 */
package com.pridezo.vendorShop.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.download.UpdateHelper;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.GuidUtils;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.utils.ToastUtil;
import com.pridezo.vendorShop.common.utils.ViewDataUtils;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.profile.ForgotPwdActivity;
import com.pridezo.vendorShop.ui.bean.LoginBean;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Filled by LoginActivity$$ViewBinder from these ids; package visibility lets it assign them.
     */
    @Bind(R.id.edUserPhone)
    ClearEditText edUserPhone;
    @Bind(R.id.edUserPwd)
    ClearEditText edUserPwd;
    @Bind(R.id.imgIsShowPwd)
    ImageButton   imgIsShowPwd;
    @Bind(R.id.llShowPwd)
    LinearLayout  llShowPwd;
    @Bind(R.id.btnLogin)
    Button        btnLogin;
    @Bind(R.id.tvForgotPsd)
    TextView      tvForgotPsd;
    @Bind(R.id.cbTip)
    CheckBox      cbTip;
    @Bind(R.id.tvAgreement)
    TextView              tvAgreement;
    @Bind(R.id.tvPolicy)
    TextView              tvPolicy;

    /**
     * Time of the back press that last showed the exit toast. It is 0 at start, so the first press
     * always shows the toast.
     */
    private long DOUBLE_CLICK_TIME = 0;

    /**
     * Tracks whether the password is shown; false matches the hidden starting input type.
     */
    boolean isShowPwd = false;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initListener();
    }

    private void initListener() {
        tvForgotPsd.setOnClickListener(this);
        imgIsShowPwd.setOnClickListener(this);
        // An edit to either credential field recomputes the button state.
        edUserPhone.addTextChangedListener(new CustomTextWatcher(edUserPhone));
        edUserPwd.addTextChangedListener(new CustomTextWatcher(edUserPwd));
        btnLogin.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so disabling must come after it. The button
        // stays inactive until textChanged finds valid input.
        btnLogin.setClickable(false);
        tvAgreement.setOnClickListener(this);
        tvPolicy.setOnClickListener(this);
        ViewDataUtils.setTvUnderline(tvAgreement);
        ViewDataUtils.setTvUnderline(tvPolicy);
        GuidUtils.requestGuid();
        UpdateHelper.get().check(this);
        // Ticking or unticking the agreement box also recomputes the button state.
        cbTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                textChanged();
            }
        });
    }

    /**
     * Captured when login is tapped and read by goToLogin when it builds the request.
     */
    String strUserPhone, strUserPwd;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgIsShowPwd:
                getShowNewPassword();
                break;
            case R.id.btnLogin:
                // The raw, untrimmed text is what gets checked and sent.
                strUserPhone = edUserPhone.getText().toString();
                strUserPwd = edUserPwd.getText().toString();
                // When the phone check fails, no request is sent and no progress dialog is opened.
                if (CheckUtil.isMobileNO(strUserPhone)) {
                    // The dialog opened here is closed by both request callbacks.
                    CustomProgress.openprogress(this, null);
                    goToLogin();
                } else {
                    ToastAlone.showToast(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                }

                break;
            case R.id.tvForgotPsd:
                readyGo(ForgotPwdActivity.class);
                break;
            case R.id.tvAgreement:
                ViewDataUtils.intentAgreeUrlWebView(mContext);
                break;
            case R.id.tvPolicy:
                ViewDataUtils.privacyAgreementWebView(mContext);
                break;
            default:
                break;
        }
    }


    private void goToLoginBefore(){
        RequestParams rsParams = new RequestParams();
        rsParams.put("tel", strUserPhone);
        rsParams.put("password", strUserPwd);
        Observable<String> loginObservable = RequestManager.getInstance().getVendorShopService().login(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.LOGIN, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                try {
                    JSONObject data = new JSONObject(json);
                    String token = data.optString("token");
                    String accountId = data.optString("accountId");
                    String supplierId = data.optString("supplierId");
                    String strUserPhone = data.optString("tel");
                    String strPicAddress = data.optString("picAddress");
                    VendorShopApplication.getInstance().setToken(token);
                    Sphelper.getInstance().putString("phone", strUserPhone);
                    Sphelper.getInstance().putString("accountId", accountId);
                    Sphelper.getInstance().putString("supplierId", supplierId);
                    Sphelper.getInstance().putString("image", strPicAddress);

                    readyGo(MainActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                ToastAlone.showToast(LoginActivity.this, msg, Toast.LENGTH_SHORT);
                CustomProgress.closeprogress();
            }
        });
    }

    private void goToLogin() {
        RequestParams rsParams = new RequestParams();
        rsParams.put("tel", strUserPhone);
        rsParams.put("password", strUserPwd);
        // The body carries the two strings captured in onClick.
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().login(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.LOGIN,
                new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        // Progress is closed before parsing, so it closes even if the handling
                        // below fails.
                        CustomProgress.closeprogress();
                        LoginBean loginBean = JsonUtils.object(json, LoginBean.class);

                        // The token is kept in the application object. The remaining values are
                        // stored under fixed keys, as strings except bsFlag, which is stored as an
                        // int.
                        VendorShopApplication.getInstance().setToken(loginBean.getToken());
                        Sphelper.getInstance().putString("phone", loginBean.getTel());
                        Sphelper.getInstance().putString("accountId", loginBean.getAccountId());
                        Sphelper.getInstance().putString("supplierId", loginBean.getSupplierId());//供应商ID
                        Sphelper.getInstance().putString("image", loginBean.getPicAddress());//头像
                        Sphelper.getInstance().putString("address", loginBean.getAddress());//地址
                        Sphelper.getInstance().putString("loginName", loginBean.getLoginName());
                        // String.valueOf turns the business id into text for the string store.
                        Sphelper.getInstance().putString("businessId", String.valueOf(loginBean.getBusinessId()));//业务ID
                        Sphelper.getInstance().putString("businessDictionaryStr", loginBean.getBusinessDictionaryStr());//业务字典
                        Sphelper.getInstance().putString("bussinessName", loginBean.getBussinessName());//业务名称
                        Sphelper.getInstance().putInt("bsFlag",loginBean.getBsFlag());
                        readyGo(MainActivity.class);
                        // finish removes the login screen, so going back from MainActivity does
                        // not return here.
                        finish();

                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        // Shows the message passed to the failure callback.
                        ToastAlone.showToast(LoginActivity.this, msg, Toast.LENGTH_SHORT);
                        CustomProgress.closeprogress();
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Only code 12 is handled; other events are ignored.
        if (eventCenter.getEventCode() == 12) {
            findViewById(R.id.tvHint).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: phone '13812345678' (11 characters) and password 'abc123' (6) with the box ticked
     * enables the button. A 21-character password, a 10-character phone or an unticked box
     * disables it and applies the greyed style.
     */
    private void textChanged() {
        int usernameSize = edUserPhone.getText().toString().trim().length();
        int passwordSize = edUserPwd.getText().toString().trim().length();
        if (usernameSize == 11 && passwordSize >= 6 && passwordSize <= 20
                && cbTip.isChecked()) {
            btnLogin.setClickable(true);
            btnLogin.setBackgroundResource(R.drawable.shape_btn_red);
            btnLogin.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnLogin.setClickable(false);
            btnLogin.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
            btnLogin.setTextColor(getResources().getColor(R.color.btn_no_click));
        }
    }

    /**
     * Attached to both credential fields; only afterTextChanged acts.
     */
    private class CustomTextWatcher implements TextWatcher {
        EditText EditId = null;

        public CustomTextWatcher(EditText editId) {
            EditId = editId;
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
            // Runs after each edit, so the button state follows the current text.
            textChanged();
        }

    }

    /**
     * Flips between visible and hidden password input and swaps the eye icon to match.
     */
    public void getShowNewPassword() {
        if (!isShowPwd) {// 当前不可见
            edUserPwd.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = edUserPwd.getText();
            // setInputType can move the caret, so it is put back at the end of the text.
            edUserPwd.setSelection(etable.length());
            imgIsShowPwd.setBackgroundResource(R.mipmap.ic_pwd_see);
            isShowPwd = true;
        } else {
            edUserPwd.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = edUserPwd.getText();
            edUserPwd.setSelection(etable.length());
            imgIsShowPwd.setBackgroundResource(R.mipmap.ic_pwd_nosee);
            isShowPwd = false;
        }

    }

    /**
     * 点击两次返回键，退出
     */
    @Override
    public void onBackPressed() {
        // Double-press exit applies only while no token is stored. With a token, back presses are
        // ignored, since the superclass is never called.
        if(TextUtils.isEmpty(Sphelper.getInstance().getToken())) {
            // Example: a press at time t shows the toast and records t. Another press at t+1500
            // exits the app, while one at t+2500 shows the toast again.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                ToastUtil.showToast(this, getString(R.string.double_click_exit), Toast.LENGTH_SHORT);
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                VendorShopApplication.getInstance().exitApp();
            }
        }
    }
}
