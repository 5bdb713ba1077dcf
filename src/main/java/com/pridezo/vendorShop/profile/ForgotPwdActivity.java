/*
 * Runs the first step of a password reset, which asks the server to text a code to the user's
 * phone. On start it takes a device uuid and loads an image captcha for that uuid on a background
 * thread, handing the bitmap to a main-thread Handler. Two text watchers enable the send button
 * only while the phone field has 11 characters and the captcha field has 4. A click checks the
 * phone number and then posts phone, captcha and uuid. On success the same three values are passed
 * to ResetPwdActivity. The uuid and the two typed strings live in fields because the async
 * callback reads them later.
 */
package com.pridezo.vendorShop.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.AppkeyUtil;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.DeviceInfoUtil;
import com.pridezo.vendorShop.common.utils.IOImgUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("deprecation")
public class ForgotPwdActivity extends BaseActivity {

    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.edUserPhone)
    ClearEditText edUserPhone;
    @Bind(R.id.edUpdPwdCode)
    ClearEditText edUpdPwdCode;
    @Bind(R.id.imgVerification)
    ImageView imgVerification;
    @Bind(R.id.btnSendMessageCode)
    Button btnSendMessageCode;
    /**
     * Message code shared by the loader thread and the handler, so the handler can tell a finished
     * captcha load from other messages.
     */
    private static final int SUCCESS = 2;
    /**
     * Read once per screen and reused for every captcha refresh, the SMS request and the next
     * screen, so all of them refer to the same captcha session.
     */
    String uuid;
    String strUserPhone;
    String strImageVerificationCode;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString(R.string.act_forgot_pwd_txt);
        initListener();
        // The uuid must be set before the first captcha load, and later refreshes from onClick
        // reuse it.
        uuid = DeviceInfoUtil.getUuid();
        getImgVerification(uuid);
    }

    /**
     * 获取图形验证码
     */
    private void getImgVerification(String uuid) {
        // The query string is built by plain concatenation from the uuid and the app key.
        final String url = VendorShopHttpConstants.Paths.IMG_VERIFICATION + "?uuid=" + uuid + "&appKey=" + AppkeyUtil.getAppKey();
        // The download runs off the main thread, so this thread cannot touch the ImageView and
        // posts the result through the handler instead.
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream inputStream = new IOImgUtils().getInpuStream(url);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = bitmap;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @SuppressWarnings("static-access")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    imgVerification.setImageBitmap(bitmap);
                    break;
            }
        }
    };


    private void initListener() {
        btnSendMessageCode.setOnClickListener(this);
        // Must come after setOnClickListener, because setting a listener makes a view clickable
        // again, and the button starts disabled.
        btnSendMessageCode.setClickable(false);
        // Both fields share one watcher class, and each watcher re-checks both fields, so typing
        // in either one updates the button.
        edUserPhone.addTextChangedListener(new CustomTextWatcher(edUserPhone));
        edUpdPwdCode.addTextChangedListener(new CustomTextWatcher(edUpdPwdCode));
        imgVerification.setOnClickListener(this);
    }


    private class CustomTextWatcher implements TextWatcher {

        @SuppressWarnings("unused")
        EditText EditId = null;

        public CustomTextWatcher(EditText editText) {
            EditId = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths are counted after trimming, so "13800000000" (11) with "ab12" (4) enables
            // the button, while "138 " counts as 3.
            int usernameSize = edUserPhone.getText().toString().trim().length();
            int passwordSize = edUpdPwdCode.getText().toString().trim().length();


            // The lengths must match exactly; a 12-digit phone or a 5-character code disables the
            // button again.
            if (usernameSize == 11 && passwordSize == 4) {
                btnSendMessageCode.setClickable(true);
                btnSendMessageCode.setBackgroundResource(R.drawable.shape_btn_red);
                btnSendMessageCode.setTextColor(getResources().getColor(R.color.white));
            } else {
                btnSendMessageCode.setClickable(false);
                btnSendMessageCode.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                btnSendMessageCode.setTextColor(getResources().getColor(R.color.btn_no_click));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch then handles only this screen's
        // two ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgVerification:
                // Tapping the image fetches a new captcha for the same uuid.
                getImgVerification(uuid);
                break;
            case R.id.btnSendMessageCode:
                strUserPhone = edUserPhone.getText().toString();
                strImageVerificationCode = edUpdPwdCode.getText().toString();
                // An invalid number only shows a toast, and no request is sent.
                if (!CheckUtil.isMobileNO(strUserPhone)) {
                    ToastAlone.showToast(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                } else {
                    sendSms();
                }
                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendSms() {
        // The progress dialog opens before the request, and both callbacks close it.
        CustomProgress.openprogress(this, null);
        RequestParams rsParams = new RequestParams();
        rsParams.put("tel", strUserPhone);
        rsParams.put("imageVerificationCodeStr", strImageVerificationCode);
        rsParams.put("uuid", uuid);

        // The request body is built from the three parameters and passed to post together with the
        // SEND_SMS path and the listener.
        Observable<String> loginObservable = RequestManager.getInstance()
                .getEcejService()
                .sendSms(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.SEND_SMS, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                ToastAlone.showToast(ForgotPwdActivity.this, msg, Toast.LENGTH_SHORT);
                // The keys here must match the keys ResetPwdActivity reads from its extras.
                Bundle bundle = new Bundle();
                bundle.putString("strUserPhone", strUserPhone);
                bundle.putString("strImageVerificationCode", strImageVerificationCode);
                bundle.putString("uuid", uuid);
                readyGo(ResetPwdActivity.class, bundle);
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // On failure the server message is shown and the user stays on this screen with
                // the same captcha.
                ToastAlone.showToast(ForgotPwdActivity.this, msg, Toast.LENGTH_SHORT);
                CustomProgress.closeprogress();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
