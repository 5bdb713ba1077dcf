/*
 * Drives the fill-order screen. It reads goods, standard and city ids from the launch bundle,
 * loads order data as soon as it is built, and hands the parsed CustomerOrderBean to the view.
 * Clicks open the delivery dialog or start sub-pages for address, scan, invoice and price change,
 * each with a request code whose result comes back through onActivityResult. Invoice results and
 * the loaded bean are kept in fields, so createOrder and the change-price handling depend on what
 * earlier calls stored. A successful order opens the payment page.
 */
package com.pridezo.vendorShop.customerorder.presenter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.widgets.DeliveryBottomDialog;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.CreateOrderDataBean;
import com.pridezo.vendorShop.customerorder.bean.CustomerOrderBean;
import com.pridezo.vendorShop.customerorder.bean.SubmitOrderSuccessBean;
import com.pridezo.vendorShop.customerorder.contract.FillOrderContract;
import com.pridezo.vendorShop.customerorder.view.CaptureActivity;
import com.pridezo.vendorShop.customerorder.view.CustomerNewAddressActivity;
import com.pridezo.vendorShop.customerorder.view.FillInvoiceActivity;
import com.pridezo.vendorShop.customerorder.view.FillOrderActivity;
import com.pridezo.vendorShop.customerorder.view.MethodOfPaymentActivity;

public class FillOrderPresenter implements FillOrderContract.Presenter {
    private Bundle mBundle;
    private FillOrderContract.View mView;
    private String goodsId;
    private String standardId;
    private String cityId;
    /**
     * The invoice fields hold the last result from the invoice page and are copied into the order
     * by createOrder. The type starts at 0, and the title and content start null.
     */
    private int invoiceType = 0;
    private String invoiceTitle;
    private String invoiceContent;
    /**
     * Holds the scanned agent id. It starts empty and is replaced by a capture result.
     */
    private String extensionAgentId = "";
    /**
     * Set by a successful getOrderData and read by the change-price click and the CHANGE_PRICE
     * result.
     */
    private CustomerOrderBean customerOrderBean;

    /**
     * Construction loads order data at once, so the view must already be able to show loading when
     * the presenter is built.
     */
    public FillOrderPresenter(Bundle bundle, FillOrderContract.View view) {
        mBundle = bundle;
        mView = view;
        initData();
        getOrderData();
    }

    /**
     * mBundle must be non-null. The three ids read here are sent with every getOrderData call,
     * retries included.
     */
    private void initData() {
        goodsId = mBundle.getString(IntentKey.GOODSID);
        standardId = mBundle.getString(IntentKey.STANDARDID);
        cityId = mBundle.getString(IntentKey.CITYID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelivery:
                new DeliveryBottomDialog(mView.getMyContext(), mView.getDeliveryModeListBean(), new DeliveryBottomDialog.OnBottomDialogSelected() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onClick(int whichButton, int position) {
                        // Modes 1 and 2 always hide and clear the card area. Mode 3 shows and adds
                        // it only when is360Card is true, and otherwise clears it.
                        switch (whichButton) {
                            case 1: //到店取货
                                mView.setDeliveryMode(1);
                                mView.setDelivery(position, View.GONE);
                                mView.clearCardView();
                                break;
                            case 2: //送货上门
                                mView.setDeliveryMode(2);
                                mView.setDelivery(position, View.GONE);
                                mView.clearCardView();
                                break;

                            case 3: //派劵到家
                                mView.setDeliveryMode(3);
                                mView.setDelivery(position, mView.is360Card() ? View.VISIBLE : View.GONE);
                                if (mView.is360Card()) {
                                    mView.addCardView();
                                } else {
                                    mView.clearCardView();
                                }
                                break;
                        }
                    }
                }, null).show();
                break;
            case R.id.rlChooseOrAddAddress:
                CreateOrderDataBean.Address addressBean = mView.getCityInfo();
                // This local bundle shadows the mBundle field. The address from the view goes
                // under the key payType.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("payType", addressBean);
                mView.readyGoForResult(CustomerNewAddressActivity.class, FillOrderActivity.ADD_ADDRESS, mBundle);
                break;
            case R.id.imgCapture:
                Bundle bundle = new Bundle();
                bundle.putString("scanType", String.valueOf(2));
                mView.readyGoForResultBundle(CaptureActivity.class, FillOrderActivity.CAPTURE_CODE, bundle);
                break;
            case R.id.btnSubmitOrder:
                mView.submitOrderData();
                break;
            case R.id.tvIsInvoice:
                Bundle bundleInvoice = new Bundle();
                // The title comes from the view, while the content and type come from this
                // presenter's last invoice result, so the invoice page reopens with what was
                // filled before.
                bundleInvoice.putString("invoiceTitle",mView.getInvoiceTitle());
                bundleInvoice.putString("invoiceContext",invoiceContent);
                bundleInvoice.putInt("invoiceType",invoiceType);
                mView.readyGoForResult(FillInvoiceActivity.class, FillOrderActivity.FILL_INVOICE,bundleInvoice);
                break;

            case R.id.rlChangePrice:
                // Passes the loaded bean, which is still null until getOrderData has succeeded.
                mView.handleChangPrice(customerOrderBean);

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
    public void getOrderData() {
        mView.loading("");
        CustomerOrderApi.getOrderData(true, goodsId, standardId, cityId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                mView.closeLoading();
                customerOrderBean = JsonUtils.object(json, CustomerOrderBean.class);
                // Stores the city info in shared preferences under longitude, latitude, city_id
                // and cityName. CustomerNewAddressPresenter reads these when it opens the address
                // picker.
                Sphelper.getInstance().putString("longitude", customerOrderBean.getCityInfo().getLongitude());
                Sphelper.getInstance().putString("latitude", customerOrderBean.getCityInfo().getLatitude());
                Sphelper.getInstance().putString("city_id", String.valueOf(customerOrderBean.getCityInfo().getCityId()));
                Sphelper.getInstance().putString("cityName", customerOrderBean.getCityInfo().getCityName());
                mView.setFillOrderData(customerOrderBean);
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // The page error gets a retry that calls getOrderData again with the same ids.
                mView.showPageError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderData();
                    }
                });
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void createOrder(CreateOrderDataBean createOrderDataBean) {
        mView.openProgress();
        CreateOrderDataBean.Order order = createOrderDataBean.getOrder();
        // Invoice values from this presenter overwrite whatever the view put on the order. An
        // order placed without visiting the invoice page therefore goes out with type 0 and a null
        // title and content.
        order.setInvoiceContent(invoiceContent);
        order.setInvoiceTitle(invoiceTitle);
        order.setInvoiceType(invoiceType);
        CustomerOrderApi.createOrder(true, createOrderDataBean, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                mView.showToast(msg);
                mView.closeProgress();
                //跳转支付方式页面
                SubmitOrderSuccessBean successBean = JsonUtils.object(json, SubmitOrderSuccessBean.class);
                // The parsed success bean reaches the payment page under the key extendEmpId.
                Bundle bundle = new Bundle();
                bundle.putSerializable("extendEmpId", successBean);
                mView.readyGo(MethodOfPaymentActivity.class, bundle);
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                mView.showToast(msg);
                mView.closeProgress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理开发票界面返回
        if(resultCode==19 && data!=null){
            invoiceTitle = CheckUtil.checkNull(data.getStringExtra("invoiceTitle"));
            invoiceContent = data.getStringExtra("invoiceContext");
            invoiceType = data.getIntExtra("invoiceType",0);
            mView.setInvoiceTitle(invoiceTitle);
            mView.setInvoiceType(invoiceType);
            mView.setInvoiceContent(invoiceContent);
        }

        // Address, scan and price-change results are taken only with resultCode 0 and non-null
        // data, so a 19 result never reaches this switch.
        if (resultCode == 0) {
            switch (requestCode) {
                case FillOrderActivity.ADD_ADDRESS:
                    if (data != null) {
                        mView.setAddressData(data);
                    }
                    break;

                case FillOrderActivity.CAPTURE_CODE:
                    if (data != null) {
                        extensionAgentId = data.getStringExtra("extensionAgentId");
                        mView.setExtensionAgentId(extensionAgentId);
                    }
                    break;
                //修改费用
                case FillOrderActivity.CHANGE_PRICE:
                    if (data != null){
                        // The original goods amount comes from the loaded bean and is passed along
                        // with the new money and remark, so this step needs a prior successful
                        // getOrderData.
                        String goodsAmount = customerOrderBean.getGoodsAmount();
                        String changePrice = data.getStringExtra("money");
                        String changePriceRemark = data.getStringExtra("changePriceRemark");
                        mView.changPriceSuccess(goodsAmount,changePrice,changePriceRemark);

                    }
                    break;
            }
        }
    }
}
