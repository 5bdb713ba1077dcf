/*
 * Drives the new customer address screen by turning clicks into view calls and network requests.
 * Clicking the address field opens the address picker with the city name, id and coordinates read
 * from shared preferences, which FillOrderPresenter stores after loading order data. The SMS
 * request and the address creation both go through CustomerOrderApi. On success they start the
 * countdown or hand the returned userId back to the view; on failure they hide progress and toast
 * the server message.
 */
package com.pridezo.vendorShop.customerorder.presenter;

import android.os.Bundle;
import android.view.View;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.contract.CustomerNewAddressContract;
import com.pridezo.vendorShop.servicemanagement.ui.SelectAddressActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerNewAddressPresenter implements CustomerNewAddressContract.Presenter {
    private Bundle mBundle;
    private CustomerNewAddressContract.View mView;
    /**
     * Sent to the address picker as the isCustomerOrder flag.
     */
    private final String ISCUSTOMERORDER = "1";

    public CustomerNewAddressPresenter(Bundle bundle, CustomerNewAddressContract.View view) {
        mBundle = bundle;
        mView = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtChooseAddress://输入地址
                Bundle bundle = new Bundle();
                bundle.putString("cityName", Sphelper.getInstance().getString("cityName"));
                bundle.putString("cityId", Sphelper.getInstance().getString("city_id"));
                // Coordinates are kept as strings in preferences and parsed to doubles here, and
                // parseDouble throws on null or non-numeric text.
                bundle.putDouble("longitude", Double.parseDouble(Sphelper.getInstance().getString("longitude")));
                bundle.putDouble("latitude", Double.parseDouble(Sphelper.getInstance().getString("latitude")));
                bundle.putString("isCustomerOrder", ISCUSTOMERORDER);
                mView.gotoView(SelectAddressActivity.class, bundle);
                break;

            case R.id.tvGetCode://获取验证码

                mView.getCheckCodeOrCountDown();
                break;

            case R.id.btnNewsAddress://新增地址

                mView.goToCreateNewAddress();
                break;
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void getMsgData(String phoneNum) {
        mView.openProgress();
        CustomerOrderApi.sendMsgData(true, phoneNum, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                mView.hideProgress();
                mView.startTimeCount();
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                mView.hideProgress();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void createNewAddress(String customerMobile,
                                 String verificationCode,
                                 String cityId,
                                 String longitude,
                                 String latitude) {
        // Posts the phone, code, city id and coordinates, and hides progress on either outcome.
        CustomerOrderApi.createNewAddress(true, customerMobile, verificationCode, cityId,
                longitude, latitude, new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        mView.hideProgress();
                        try {
                            // optString yields an empty string when userId is missing. If the JSON
                            // is malformed the exception is only printed, so returnFillOrder is
                            // not called.
                            JSONObject jsonObject = new JSONObject(json);
                            String userId = jsonObject.optString("userId");
                            mView.returnFillOrder(userId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        mView.hideProgress();
                        mView.showToast(msg);
                    }
                });
    }
}
