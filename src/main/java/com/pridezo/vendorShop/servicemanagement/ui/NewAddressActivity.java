/*
 * Screen where a user enters a contact name, a phone number, a region and a street detail, then
 * submits them as a new service address. The region comes in two steps: tapping tvChoiceAddress
 * loads the city list and opens SelectAddressActivity with the first city, and the pick comes back
 * through the event bus as a code-1 event whose map fills city, community, location, province,
 * district and cityId. A shared TextWatcher keeps userName, userPhone and detailAddress in sync
 * and enables the confirm button only when all four required fields have text. Confirm validates
 * the input, then getData splits location into latitude and longitude, calls addAddress and
 * forwards an AddressBean to SelectServiceProjectActivity.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EmojiCheckUtils;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.NetStateUtil;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.AddressBean;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地址页(填写新地址)
 *
 */
public class NewAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the first argument to EServiceManagementApi.addAddress.
     */
    private static final String TAG = "NewAddressActivity";
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.edUserName)
    ClearEditText edUserName;
    @Bind(R.id.edUserPhone)
    ClearEditText edUserPhone;
    @Bind(R.id.tvChoiceAddress)
    TextView tvChoiceAddress;
    @Bind(R.id.edDetailAddress)
    ClearEditText edDetailAddress;
    @Bind(R.id.edRequirementDescription)
    EditText edRequirementDescription;
    @Bind(R.id.btnConfirmExchange)
    Button btnConfirmExchange;

    private int resultCode = 0;
    private final String NEW_ADDRESS = "100";
    private final int REQUEST_CODE = 101;
    //用户输入信息
    private String userName;                //用户姓名
    private String userPhone;               //用户电话
    /**
     * Set only by eventComming from a code-1 event, with three exceptions: getData derives
     * latitude and longitude from location, and TextChanged fills detailAddress from
     * edDetailAddress.
     */
    private String city, community, location, province, district, latitude, longitude, detailAddress;
    private String serviceAddress, cityId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_multi_new_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.profile_fill_address);
        // One watcher instance serves all four required fields, so an edit in any of them
        // re-evaluates the whole form. tvChoiceAddress is included because eventComming changes
        // its text in code.
        TextChanged tc = new TextChanged();
        edUserName.addTextChangedListener(tc);
        edUserPhone.addTextChangedListener(tc);
        edDetailAddress.addTextChangedListener(tc);
        tvChoiceAddress.addTextChangedListener(tc);
        ivArrow.setOnClickListener(this);
        imgbtnBack.setOnClickListener(this);
        btnConfirmExchange.setOnClickListener(this);
        btnConfirmExchange.setTextColor(getResources().getColor(R.color.white));
        // Starts disabled because every required field is empty; TextChanged enables it later.
        btnConfirmExchange.setEnabled(false);
        tvChoiceAddress.setOnClickListener(this);
        edRequirementDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the length is exactly 40, so it appears on reaching
                // that count and not for any other length.
                if (edRequirementDescription.getText().toString().length() == 40) {
                    showToast("最多可输入40个字");
                }
            }
        });
    }


    /**
     * Fetches the city list for the business id stored in Sphelper. onClick opens the progress
     * dialog before calling this method, and both callbacks close it.
     */
    private void getCityList() {
        String bussinessId = Sphelper.getInstance().getString("businessId");
        RequestParams rsParams = new RequestParams();
        rsParams.put("bussinessId", bussinessId);
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().getCityList(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_CITY_LIST, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                CustomProgress.closeprogress();
                // Parses the JSON into a CityBean list. The first entry supplies the city name, id
                // and coordinates handed to SelectAddressActivity, so the response must contain at
                // least one city.
                List<CityBean> list = (List<CityBean>) JsonUtils.object(json, new TypeToken<List<CityBean>>() {
                }.getType());
                // The raw JSON is kept in Sphelper under the key cityBean.
                Sphelper.getInstance().putString("cityBean", json);
                Bundle bundle = new Bundle();
                bundle.putString("cityName", list.get(0).getCityName());
                bundle.putString("cityId", String.valueOf(list.get(0).getCityId()));
                bundle.putDouble("longitude", list.get(0).getLongitude());
                bundle.putDouble("latitude", list.get(0).getLatitude());
                readyGo(SelectAddressActivity.class, bundle);
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                ToastAlone.showToast(NewAddressActivity.this, msg, Toast.LENGTH_SHORT);
                CustomProgress.closeprogress();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.tvChoiceAddress:
                CustomProgress.openprogress(this, null);
                getCityList();
                break;
            case R.id.btnConfirmExchange:
                // Checks run in order: an emoji in the name or the detail address rejects first,
                // then the phone must pass CheckUtil.isMobileNO before getData runs. The button is
                // enabled only after TextChanged has filled userName, userPhone and detailAddress
                // with non-empty values.
                if (EmojiCheckUtils.containsEmoji(userName) || EmojiCheckUtils.containsEmoji(detailAddress)) {
                    ToastAlone.showToast(this, "暂不支持表情符", Toast.LENGTH_SHORT);
                } else if (CheckUtil.isMobileNO(userPhone)) {
                    getData();
                } else {
                    ToastAlone.showToast(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }

    }

    class TextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimmed values are cached in fields because onClick and getData read the fields
            // rather than the views, and input made only of whitespace counts as empty.
            userName = edUserName.getText().toString().trim();
            userPhone = edUserPhone.getText().toString().trim();
            detailAddress = edDetailAddress.getText().toString().trim();
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(tvChoiceAddress.getText()) && !TextUtils.isEmpty(detailAddress)) {
                btnConfirmExchange.setBackgroundResource(R.drawable.selector_btn_bg);
                btnConfirmExchange.setEnabled(true);
                btnConfirmExchange.setTextColor(Color.WHITE);
            } else {
                // Disables submission again whenever any required field is cleared, even if the
                // button was enabled before.
                btnConfirmExchange.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                btnConfirmExchange.setEnabled(false);
            }
        }
    }


    /**
     * 正则表达式校验字符串，整串匹配才返回true
     */
    public boolean startCheck(String reg, String string) {
        // Compiles reg on every call. For example, reg \d+ against 12a returns false because the
        // trailing a is left unmatched.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }


    /**
     * 组装地址数据并提交，成功后跳转选择服务项目
     */
    private void getData() {

        CustomProgress.openprogress(this, "");
        // eventComming assigns location before it gives tvChoiceAddress its text, and that text is
        // needed to enable the button. location must contain at least one comma.
        String[] LatLng = location.split(",");
        // After trimming, latitude keeps the first part from character index 10 onward and
        // longitude keeps the second part from index 11 onward, so each part must be at least that
        // long.
        latitude = LatLng[0].trim().substring(10);
        longitude = LatLng[1].trim().substring(11);
        EServiceManagementApi.addAddress(TAG, province, city, cityId, district, community, detailAddress, userName, userPhone, longitude, latitude, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // initData only closes the progress dialog opened at the top of getData.
                initData(json);
                AddressBean mAddressBean = JsonUtils.object(json, AddressBean.class);
                // The parsed response is overwritten with the local form values, so the next
                // screen sees what the user entered. detailAddress joins the region text and the
                // typed detail: region text AB plus detail 12 gives AB12.
                mAddressBean.detailAddress = tvChoiceAddress.getText().toString() + detailAddress;
                mAddressBean.userPhone = userPhone;
                mAddressBean.userName = userName;
                mAddressBean.community = community;
                mAddressBean.longitude = longitude;
                mAddressBean.latitude = latitude;
                mAddressBean.cityId = cityId;
                mAddressBean.city = city;
                mAddressBean.fillAddress = detailAddress;
                mAddressBean.requirementDescription = edRequirementDescription.getText().toString();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("AddressBean", mAddressBean);
                readyGo(SelectServiceProjectActivity.class, mBundle);
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                CustomProgress.closeprogress();
                // A lack of connectivity is reported with the no_internet string; any other
                // failure shows the request's message unchanged.
                if (NetStateUtil.isNetworkAvailable(NewAddressActivity.this) == NetStateUtil.NONE) {
                    Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initData(String json) {
        CustomProgress.closeprogress();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Code 1 carries a Map<String, String> describing the picked location. The fields are
        // stored before the view check, so they are kept even if the views were already unbound.
        if (eventCenter.getEventCode() == 1) {

            Map<String, String> data = (Map<String, String>) eventCenter.getData();
            city = data.get("city");
            community = data.get("name");
            location = data.get("location");
            province = data.get("province");
            district = data.get("district");
            cityId = data.get("cityid");
            // A null or empty city id falls back to 2018.
            if (cityId == null || "".equals(cityId)) {
                cityId = String.valueOf(2018);
            }
            // tvChoiceAddress is null after ButterKnife.unbind, so an event that arrives after
            // onDestroy skips the text update.
            if (tvChoiceAddress == null) {
                return;
            }
            // Setting this text fires TextChanged, which can enable the confirm button.
            tvChoiceAddress.setText(city + district + community);
        }
        // Code 21 closes this screen.
        if (eventCenter.getEventCode() == 21) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views so the activity stops referencing them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls cancelAll on the shared RequestManager when the window detaches, with no
        // per-screen tag.
        RequestManager.getInstance().cancelAll();
    }
}
