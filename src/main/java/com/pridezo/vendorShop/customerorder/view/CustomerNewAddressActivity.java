/*
 * Lets a user enter a receiver address and verify the buyer's mobile number with a verification
 * code, acting as the view side of CustomerNewAddressContract. Clicks on the get-code view, the
 * address field and the submit button all go to the presenter. The contract methods such as
 * getCheckCodeOrCountDown, startTimeCount, goToCreateNewAddress and returnFillOrder are where work
 * comes back to this screen. The picked place arrives as an event-bus event, while an address
 * passed in the extras prefills the same fields and the form. Text watchers keep the submit button
 * disabled until every required field is filled, and returnFillOrder hands the collected values
 * back as the activity result.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.bean.CreateOrderDataBean;
import com.pridezo.vendorShop.customerorder.contract.CustomerNewAddressContract;
import com.pridezo.vendorShop.customerorder.presenter.CustomerNewAddressPresenter;

import java.util.Map;

public class CustomerNewAddressActivity extends BaseActivity implements CustomerNewAddressContract.View {

    @Bind(R.id.edtCustomerMobile)
    ClearEditText edtCustomerMobile;
    @Bind(R.id.edtVerificationCode)
    ClearEditText edtVerificationCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.edtReceiverName)
    ClearEditText edtReceiverName;
    @Bind(R.id.edtReceiverPhone)
    ClearEditText edtReceiverPhone;
    @Bind(R.id.edtChooseAddress)
    EditText edtChooseAddress;
    @Bind(R.id.edtAddressDetail)
    ClearEditText edtAddressDetail;
    @Bind(R.id.btnNewsAddress)
    Button btnNewsAddress;
    /**
     * Created in initViewsAndEvents before initListener registers it as the click listener. It
     * receives mBundle, which may be null.
     */
    CustomerNewAddressContract.Presenter mPresenter;
    private String phoneNumStr;
    private String verificationCode;
    private String cityId, community, latitude, longitude, location;
    private String city;
    private String province;
    private String district;
    /**
     * A single 60-second countdown, reused for every code request; startTimeCount restarts it.
     */
    private TimeCount timeCount;
    Bundle mBundle;
    /**
     * The address to edit, read from the extras under the key "payType". It is null for a fresh
     * address, and initAddressData then leaves the form empty.
     */
    private CreateOrderDataBean.Address addressBean;
    /**
     * Never reassigned in this class, so returnFillOrder always passes 0 to setResult.
     */
    private int resultCode = 0;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Only event code 1 is handled. Its data is a string map for the picked place, with the
        // keys city, province, name, location, district and cityid.
        if (eventCenter.getEventCode() == 1) {
            Map<String, String> data = (Map<String, String>) eventCenter.getData();
            city = data.get("city");
            province = data.get("province");
            community = data.get("name");
            location = data.get("location");
            province = data.get("province");
            district = data.get("district");
            cityId = data.get("cityid");
            // A missing or empty city id falls back to a fixed id, so createNewAddress and the
            // result intent always get a non-empty value.
            if (cityId == null || "".equals(cityId)) {
                cityId = String.valueOf(2018);
            }
            edtChooseAddress.setText(city + district + community);
            // location reads "latitude: X, longitude: Y"; a place without coordinates sends "" and
            // keeps the previous ones.
            if (!TextUtils.isEmpty(location)) {
                // Example: "latitude: 31.2, longitude: 121.4" splits into "latitude: 31.2" and "
                // longitude: 121.4". After trim, substring(10) gives "31.2" and substring(11)
                // gives "121.4".
                String[] LatLng = location.split(",");
                latitude = LatLng[0].trim().substring(10);
                longitude = LatLng[1].trim().substring(11);
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters. The presenter must exist before initListener hands it to the views, and
        // the watchers must be attached before initAddressData fills the fields, so prefilled text
        // already runs the button check.
        setTitleString(R.string.profile_new_address);
        mPresenter = new CustomerNewAddressPresenter(mBundle, this);
        initListener();
        timeCount = new TimeCount(60000, 990);
        initAddressData();

    }

    /**
     * Copies a passed address into the form and the place fields. Setting the receiver phone fires
     * the watcher, which may copy that phone into the buyer's mobile field. The later setText from
     * getUserMobile then overwrites it with the stored value.
     */
    private void initAddressData() {
        if (null != addressBean) {
            edtReceiverName.setText(addressBean.getNickName());
            edtReceiverName.setSelection(edtReceiverName.length());
            edtReceiverPhone.setText(addressBean.getUserPhone());
            edtChooseAddress.setText(addressBean.getCityName() + addressBean.getDistrictName() + addressBean.getCommunity());
            edtAddressDetail.setText(addressBean.getNewDetailAddress());
            edtCustomerMobile.setText(addressBean.getUserMobile());
            cityId = addressBean.getCityId();
            city = addressBean.getCityName();
            community = addressBean.getCommunity();
            province = addressBean.getProvince();
            district = addressBean.getDistrictName();
            longitude = addressBean.getLongitude();
            latitude = addressBean.getLatitude();
        }
    }

    /**
     * The submit button starts unclickable, and only the watchers enable it. edtCustomerMobile has
     * no watcher, so editing it alone never changes the button state.
     */
    private void initListener() {
        tvGetCode.setOnClickListener(mPresenter);
        edtChooseAddress.setOnClickListener(mPresenter);
        btnNewsAddress.setOnClickListener(mPresenter);
        btnNewsAddress.setClickable(false);
        edtReceiverName.addTextChangedListener(new CustomTextWatcher(edtReceiverName));
        edtReceiverPhone.addTextChangedListener(new CustomTextWatcher(edtReceiverPhone));
        edtChooseAddress.addTextChangedListener(new CustomTextWatcher(edtChooseAddress));
        edtAddressDetail.addTextChangedListener(new CustomTextWatcher(edtAddressDetail));
        edtVerificationCode.addTextChangedListener(new CustomTextWatcher(edtVerificationCode));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_new_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void readyGoForResult(Class<?> clazz, int requestCode) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void loading(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The bundle is kept even when null, because the presenter is built from it. addressBean
        // is only read when extras exist.
        mBundle = extras;
        if (null != extras) {
            addressBean = (CreateOrderDataBean.Address) mBundle.getSerializable("payType");
        }
    }

    @Override
    public void getCheckCodeOrCountDown() {
        // Reads the buyer's mobile without trimming. An invalid number only shows a toast, and the
        // presenter's getMsgData is reached only with a number that passes CheckUtil.isMobileNO.
        phoneNumStr = edtCustomerMobile.getText().toString();
        if (!CheckUtil.isMobileNO(phoneNumStr)) {
            ToastAlone.showToast(CustomerNewAddressActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return;
        } else {
            mPresenter.getMsgData(phoneNumStr);
        }

    }

    @Override
    public void gotoView(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
    }

    @Override
    public void openProgress() {
        CustomProgress.openprogress(this, "");
    }

    @Override
    public void hideProgress() {
        CustomProgress.closeprogress();
    }

    @Override
    public void setGetCheckCodeText(String content) {
        tvGetCode.setText(content);
    }

    @Override
    public void startTimeCount() {
        // onFinish is called first to reset the button to its clickable red look. start then
        // begins a fresh 60-second run, and its ticks grey the button out again.
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.start();
        }
    }

    @Override
    public void goToCreateNewAddress() {
        verificationCode = edtVerificationCode.getText().toString().trim();
        // phoneNumStr is re-read from the field, so it matches the number shown and returned.
        phoneNumStr = edtCustomerMobile.getText().toString().trim();
        mPresenter.createNewAddress(phoneNumStr, verificationCode, cityId, longitude, latitude);
    }

    @Override
    public void returnFillOrder(String userId) {
        // allAddress joins the chosen area text and the detail with no separator, so
        // "CityDistrictCommunity" plus "Room 3" gives "CityDistrictCommunityRoom 3". userId comes
        // from the caller, and the place fields come from eventComming or initAddressData. finish
        // closes the screen right after the result is set.
        Intent mIntent = new Intent();
        mIntent.putExtra("allAddress", edtChooseAddress.getText().toString().trim() + edtAddressDetail.getText().toString().trim());
        mIntent.putExtra("detailAddress", edtAddressDetail.getText().toString().trim());
        mIntent.putExtra("phone", edtReceiverPhone.getText().toString().trim());
        mIntent.putExtra("userName", edtReceiverName.getText().toString().trim());
        mIntent.putExtra("buyerPhone", edtCustomerMobile.getText().toString().trim());
        mIntent.putExtra("userId", userId);
        mIntent.putExtra(IntentKey.CITYID, cityId);
        mIntent.putExtra("communityName", community);
        mIntent.putExtra("province", province);
        mIntent.putExtra("districtName", district);
        mIntent.putExtra("longitude", longitude);
        mIntent.putExtra("latitude", latitude);
        mIntent.putExtra("cityName", city);
        mIntent.putExtra("newAddressDetail", edtAddressDetail.getText().toString().trim());
        setResult(resultCode, mIntent);
        finish();
    }

    /**
     * Drives the get-code view during the wait. Each tick makes it unclickable and grey and shows
     * the whole seconds left, and finishing restores the clickable red look. With the 60000 ms
     * total and 990 ms interval, a tick at 59,010 ms left shows "59秒" because the division floors.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFutre, long countDownInterval) {
            super(millisInFutre, countDownInterval);// 参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvGetCode.setClickable(true);
            tvGetCode.setText(R.string.get_the_code_txt);
            tvGetCode.setTextColor(getResources().getColor(R.color.red1));
            tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_red1);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray3));
            tvGetCode.setBackgroundResource(R.drawable.shape_square_edit_box_gray3);
            String strs = millisUntilFinished / 1000 + "秒";
            tvGetCode.setText(strs);
        }
    }

    /**
     * Stays true until the receiver phone has once been copied into the buyer's mobile field.
     * After that the two fields change independently.
     */
    private boolean isSame = true;

    /**
     * There is one instance per watched field, but afterTextChanged ignores which field changed
     * and rechecks the whole form each time.
     */
    private class CustomTextWatcher implements TextWatcher {

        private EditText EditId = null;

        public CustomTextWatcher(EditText e) {
            EditId = e;

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An 11-character receiver phone that fails the mobile check shows a toast and returns
            // before the button check, so the button keeps its previous state. A valid one is
            // copied into the buyer's mobile field only the first time.
            if (edtReceiverPhone.getText().toString().length() == 11) {
                if (!CheckUtil.isMobileNO(edtReceiverPhone.getText().toString())) {
                    ToastAlone.showToast(CustomerNewAddressActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                    return;
                } else {
                    if (isSame) {
                        edtCustomerMobile.setText(CheckUtil.checkNull(edtReceiverPhone.getText().toString()));
                        isSame = false;
                    }
                }
            }
            // The button is enabled only when the name, chosen address and detail are non-empty,
            // the receiver phone is exactly 11 characters and the code is exactly 4 characters.
            // Any other combination disables it and applies the grey style.
            if (edtReceiverName.getText().length() > 0 && edtReceiverPhone.getText().length() == 11 && edtChooseAddress.getText().length() > 0 && edtAddressDetail.getText().length() > 0 && edtVerificationCode.getText().length() == 4) {
                btnNewsAddress.setClickable(true);
                btnNewsAddress.setBackgroundResource(R.drawable.shape_btn_red);
                btnNewsAddress.setTextColor(getResources().getColor(R.color.white));
            } else {
                btnNewsAddress.setClickable(false);
                btnNewsAddress.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                btnNewsAddress.setTextColor(getResources().getColor(R.color.btn_no_click));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

}
