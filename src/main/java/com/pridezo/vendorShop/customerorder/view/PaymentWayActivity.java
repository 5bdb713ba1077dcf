/*
 * Shows the amount to pay and offers WeChat or Alipay. On the buy button it creates a payment
 * order on the server, then starts third-party payment with the returned data. The extras give the
 * amount, the order ids and an optional payment id. The server's reply rewrites paymentId and
 * supplyOrderIds, so later taps refer to the record already created. ThirdPayUtils reports back
 * through result: code zero posts event 19 and opens the success screen, while event 18 is posted
 * after order creation and on failure code 2222.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.pay.CompanyPaymentConfigEntity;
import com.pridezo.vendorShop.common.pay.ThirdPayUtils;
import com.pridezo.vendorShop.common.pay.ThirdPayWay;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.TLog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWayActivity extends BaseActivity implements ThirdPayUtils.ResultListener {

    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.thirdPayWay)
    ThirdPayWay thirdPayWay;
    @Bind(R.id.tvBuy)
    TextView tvBuy;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Holds the order ids from the extras, and after a successful request the returned paymentId
     * as a string.
     */
    private String supplyOrderIds;
    /**
     * Kept as received, then both displayed and sent to the server without conversion.
     */
    private String paidAmount;
    /**
     * Zero, which is also getInt's default when the extra is missing, means no payment record
     * exists yet.
     */
    private int paymentId;
    private ThirdPayUtils thirdPayUtils;
    @Override
    protected void getBundleExtras(Bundle extras) {
        paidAmount = extras.getString("paidAmount");
        supplyOrderIds = extras.getString("supplyOrderIds");
        paymentId = extras.getInt("paymentId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_way;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("缴款方式");
        tvMoney.setText(paidAmount);
        List<CompanyPaymentConfigEntity> payList = getPayList();
        thirdPayWay.addData(payList);
        // Created here, so onDestroy and result depend on this method having run first.
        thirdPayUtils = new ThirdPayUtils(this,this);
        addDisposable(RxView.clicks(tvBuy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        CustomProgress.openprogress(PaymentWayActivity.this, "  ");
                        // The last key depends on whether a payment record already exists
                        Observable<String> partOrder = RequestManager.getInstance().getVendorShopService().createListPaymentOrder(new RequestParams()
                                .put("paymentMode",thirdPayWay.getPayCode())
                                .put("paidAmount", paidAmount)
                                .put("paymentId", String.valueOf(paymentId))
                                .put(paymentId==0?"supplyOrderIds":"paymentId", supplyOrderIds).create());


                        RequestManager.getInstance().postOnlyOne(partOrder, "", new BaseRequestListener() {
                            @Override
                            public void requestSuccess(String url, String resultJson, String tag) {

                                CustomProgress.closeprogress();

                                //发送消息
                                EventBus.getDefault().post(new EventCenter<>(18));

                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(resultJson);
                                } catch (JSONException e) {
                                    TLog.e(Log.getStackTraceString(e));
                                    e.printStackTrace();
                                }
                                // A reply that is not valid JSON ends the handler silently, after
                                // the progress dialog has already been closed.
                                if (jsonObject == null) {
                                    return;
                                }
                                String result = jsonObject.optString("result");
                                paymentId = jsonObject.optInt("paymentId");
                                // For example, a reply with paymentId 57 sets supplyOrderIds to
                                // "57", so the next tap takes the "paymentId" branch with that
                                // value.
                                supplyOrderIds=String.valueOf(paymentId);
                                // An empty "result" skips the payment step. A non-empty one is
                                // passed with the chosen pay code to ThirdPayUtils, whose outcome
                                // arrives in result.
                                if(!TextUtils.isEmpty(result)){
                                    thirdPayUtils.pay(thirdPayWay.getPayCode(),result);
                                }

                            }

                            @Override
                            public void requestFail(String url, String errorInfo, int requestCode, String tag) {
                                super.requestFail(url, errorInfo, requestCode, tag);
                                showToast(tag);

                                // On this code the screen posts event 18, switches to
                                // DuesPayActivity and closes instead of staying for a retry.
                                if (requestCode == 2222) {
                                    EventBus.getDefault().post(new EventCenter<>(18));
                                    readyGo(DuesPayActivity.class);
                                    finish();
                                }
                            }
                        });

                    }
                }));


    }
    @NonNull
    private List<CompanyPaymentConfigEntity> getPayList() {
        List<CompanyPaymentConfigEntity> payList = new ArrayList<>();
        CompanyPaymentConfigEntity wechatEntity = new CompanyPaymentConfigEntity();
        wechatEntity.setCode("WECHAT");
        wechatEntity.setId("WECHAT");
        wechatEntity.setName("微信");
        payList.add(wechatEntity);

        CompanyPaymentConfigEntity alipayEntity = new CompanyPaymentConfigEntity();
        alipayEntity.setCode("ALIPAY");
        alipayEntity.setId("ALIPAY");
        alipayEntity.setName("支付宝");
        payList.add(alipayEntity);
        return payList;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers the activity on the event bus, but eventComming ignores everything it
        // receives.
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void result(int resultCode) {
        // Any non-zero code leaves the user on this screen, so the buy button can be tapped again.
        if(resultCode==0){
            //发送消息
            EventBus.getDefault().post(new EventCenter<>(19));
            thirdPayUtils.onDestory();
            Bundle bundle = new Bundle();
            bundle.putInt("paymentId",paymentId);
            bundle.putString("paidAmount",paidAmount);
            // Sends the pay code selected at this moment, which is the same one used for the
            // request unless the user changed the selection while paying.
            bundle.putString("paymentMode", thirdPayWay.getPayCode());
            readyGo(DuesPaySuccessActivity.class,bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ThirdPayUtils when the activity is destroyed, including after the success path
        // has already called it.
        thirdPayUtils.onDestory();
    }
}
