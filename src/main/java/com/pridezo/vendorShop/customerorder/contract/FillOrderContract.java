/*
 * Defines the view-presenter pair for the fill-order screen. The presenter loads order data,
 * reacts to clicks and activity results, and submits the order, driving the view through these
 * callbacks. The view in turn supplies city, card, invoice and delivery-mode state back to the
 * presenter and opens the sub-pages for address, scan, invoice and payment.
 */
package com.pridezo.vendorShop.customerorder.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridezo.vendorShop.base.BasePresenter;
import com.pridezo.vendorShop.base.BaseView;
import com.pridezo.vendorShop.customerorder.bean.CreateOrderDataBean;
import com.pridezo.vendorShop.customerorder.bean.CustomerOrderBean;

import java.util.List;

public interface FillOrderContract {
    interface Presenter extends BasePresenter, android.view.View.OnClickListener {
        void getOrderData();
        void createOrder(CreateOrderDataBean createOrderDataBean);
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView, LoadingTemplet {
        /**
         * Receives the position chosen in the delivery dialog and a View visibility constant for
         * the card area.
         */
        void setDelivery(int selected, int visibility);

        void setAddressData(Intent data);

        void addCardView();

        void clearCardView();

        void setFillOrderData(CustomerOrderBean customerOrderBean);

        void setDeliveryMode(int deliveryMode);

        void setExtensionAgentId(String extensionAgentId);

        CreateOrderDataBean.Address getCityInfo();

        /**
         * Consulted for delivery mode 3 to decide whether the card view is shown and added.
         */
        boolean is360Card();

        String getCityId();

        void submitOrderData();

        void openProgress();

        void closeProgress();

        Activity getMyContext();

        List<CustomerOrderBean.DeliveryModeListBean> getDeliveryModeListBean();

        String getInvoiceTitle();

        void setInvoiceTitle(String invoiceTitle);

        void setInvoiceContent(String invoiceContent);

        void setInvoiceType(int invoiceType);

        void readyGoForResultBundle(Class<?> clz, int requestCode, Bundle bundle);

        /**
         * 修改价格
         */
        void changPriceSuccess(String goodsAmount, String money, String changePriceRemark);

        void handleChangPrice(CustomerOrderBean customerOrderBean);

        /**
         * Takes a listener that the presenter uses to retry loading the order data.
         */
        void showPageError(String msg, android.view.View.OnClickListener onClickListener);

        void readyGoForResult(Class<?> clz, int requestCode);

        void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle);

        void readyGo(Class<?> clz, Bundle bundle);


    }
}
