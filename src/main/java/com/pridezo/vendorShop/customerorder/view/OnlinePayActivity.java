/*
 * Shows a QR code for paying an order online and watches the payment status on the server.
 * initViewsAndEvents renders the order entity and pay type taken from the launching bundle. It
 * then runs BarcodeAction once per second on a new-thread worker, and tapping tvSelect runs the
 * same status query on demand. Both paths end either in paySuccess, which stops the worker and
 * opens the success screen, or in checkState, which stops polling once the order is reported
 * cancelled.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CreateQRBarCodeUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.FontUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.constants.StoreConstants;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.ConfirmLinePayEntity;
import com.pridezo.vendorShop.customerorder.bean.PaySelectEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 线上收款
 */
public class OnlinePayActivity extends BaseActivity {

    @Bind(R.id.imgCode)
    ImageView imgCode;
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvSelect)
    TextView tvSelect;
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    private Scheduler.Worker mWorker;
    /**
     * Kept whole because paySuccess later writes the confirmation into this same bundle and
     * forwards it.
     */
    private Bundle extras;
    private String payType;
    private PaySelectEntity entity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // initViewsAndEvents reads "data" and "payType" from this bundle without a check, so
        // launching this screen requires both extras.
        if (extras != null) {
            this.extras = extras;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_pay;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString("在线收款");
        entity = extras.getParcelable("data");
        tvMoney.setText("应收金额：\u00A5" + entity.getPayAmount());
        payType = extras.getString("payType");

        // Any other pay type leaves tvPay with its layout text; the QR code is still shown.
        switch (payType) {
            case "ALIPAY":
                tvPay.setText("支付宝支付");
                break;
            case "WECHAT":
                tvPay.setText("微信支付");
                break;
        }
        imgCode.setImageBitmap(CreateQRBarCodeUtil.createQRImage(entity.getPayUrl(), 180,
                180, null));
        // Index 6 is the length of the fixed prefix 应收金额：¥ (four characters, the colon and the yen
        // sign), so the range covers only the amount. For an amount of 25.00 the text is 11
        // characters long and the range runs from 6 to 11.
        FontUtil.setTextColor(tvMoney, 6, tvMoney.getText().length(),
                getResources().getColor(R.color.gray1), 15);


        mWorker = Schedulers.newThread().createWorker();
        // An initial delay of 0 makes the first status query run at once, then again every second
        // until mWorker is disposed.
        mWorker.schedulePeriodically(new BarcodeAction(), 0, 1, TimeUnit.SECONDS);


        //跳转页面
        addDisposable(RxView.clicks(tvSelect).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CustomProgress.openprogress(mContext, "");
                CustomerOrderApi.payStatus(entity.getParentOrderId(), new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String resultJson, String errorMsg) {
                        CustomProgress.closeprogress();
                        paySuccess(resultJson);
                    }

                    @Override
                    public void requestFail(String url, String resultJson, int typeCode, String errorMsg) {
                        CustomProgress.closeprogress();
                        // Only the still-unpaid code shows the in-progress dialog. checkState
                        // still runs for every failure code, so a cancellation also stops the
                        // polling.
                        if (typeCode == StoreConstants.PAY_STATE_NO) {
                            EcejDialog.dialog1Btn(mContext, "支付中", "", "确定", null);
                        }
                        checkState(typeCode);
                    }
                });
            }
        }));

        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTips();

            }
        });
    }

    /**
     * The left button leaves the screen and the right one only closes the dialog. Since
     * onBackPressed also routes here, neither the back key nor the back icon leaves without this
     * confirmation.
     */
    void backTips() {
        VSDialog.dialog2Btn(this, "\n\n请先确认用户是否已支付\n\n如已支付请勿切换支付方式\n", "确定切换", "取消", new VSDialog.Dialog2Listener() {
            @Override
            public boolean rightOnclick() {
                return false;
            }

            @Override
            public void dismiss() {

            }

            @Override
            public void leftOnclick() {
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    private class BarcodeAction implements Runnable {

        @Override
        public void run() {
            CustomerOrderApi.payStatus(entity.getParentOrderId(), new RequestListener() {
                @Override
                public void requestSuccess(String url, String resultJson, String errorMsg) {
                    paySuccess(resultJson);
                }

                @Override
                public void requestFail(String url, String resultJson, int typeCode, String errorMsg) {
                    checkState(typeCode);
                }
            });
        }
    }

    /**
     * Only the cancel code reacts: it tells the user the order timed out and disposes the worker.
     * Other codes leave the polling running.
     */
    public void checkState(int typeCode) {

        if (typeCode == StoreConstants.PAY_STATE_CANCEL) {
            EcejDialog.dialog1Btn(mContext, "订单超时未支付已取消", "", "确定", null);
            mWorker.dispose();
        }
    }

    private void paySuccess(String resultJson) {
        // A poll already in flight may succeed after an earlier one finished this screen.
        if (isFinishing()) {
            return;
        }
        mWorker.dispose();
        // The worker is disposed before anything else so no further ticks issue queries while this
        // screen hands off.
        EventBus.getDefault().post(new EventCenter(10));
        ConfirmLinePayEntity payEntity = JsonUtils.object(resultJson, ConfirmLinePayEntity.class);
        payEntity.setPrtOrderId(entity.getParentOrderId()); //父订单ID
        // This replaces the order entity under "data" with the confirmation, so the success screen
        // gets the same bundle, still carrying payType.
        extras.putParcelable("data", payEntity);
        readyGo(CustomerSuccessTipsActivity.class, extras);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here ends the polling however the screen goes away; disposing a worker that is
        // already disposed has no further effect.
        mWorker.dispose();
    }

    @Override
    public void onBackPressed() {
        backTips();
    }
}
