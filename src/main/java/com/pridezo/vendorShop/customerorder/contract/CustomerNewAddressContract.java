/*
 * Defines the view-presenter pair for the new customer address screen. The presenter routes
 * clicks, sends a verification SMS and creates the address, while the view handles navigation, the
 * code countdown, progress and errors.
 */
package com.pridezo.vendorShop.customerorder.contract;

import android.os.Bundle;

import com.pridezo.vendorShop.base.BasePresenter;
import com.pridezo.vendorShop.base.BaseView;

public interface CustomerNewAddressContract {
    interface Presenter extends BasePresenter, android.view.View.OnClickListener {
        void getMsgData(String phoneNum);

        void createNewAddress(String customerMobile, String verificationCode, String cityId, String longitude, String latitude);

    }

    interface View extends BaseView, LoadingTemplet {


        void gotoView(Class<?> clz, Bundle bundle);

        void getCheckCodeOrCountDown();

        void goToCreateNewAddress();

        /**
         * Receives the userId parsed from a successful create-address response.
         */
        void returnFillOrder(String userId);

        void startTimeCount();

        void setGetCheckCodeText(String text);

        void showError(String msg);

        void readyGoForResult(Class<?> clz, int requestCode);

        void openProgress();

        void hideProgress();
    }
}
