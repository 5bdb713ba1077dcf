/*
 * Shows the detail of one dues order, identified by the paymentId extra, and lets the user cancel
 * it or go on to pay it. getBundleExtras reads the id. getPaymentOrderDetails posts it to the
 * vendor shop service, parses the JSON reply into duesDetailEntity and fills the views through
 * setDuesDetailsData, and the request is sent again on each onResume. Cancelling passes through a
 * confirm dialog to cancelOrder, which posts event code 18 on the EventBus and closes the screen.
 * The screen also closes itself when event code 19 arrives. The go-pay button hands the last
 * loaded amount and the id to PaymentWayActivity.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.FullyLinearLayoutManager;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.adapter.PayOrderInfoAdapter;
import com.pridezo.vendorShop.customerorder.bean.DuesDetailEntity;
import com.pridezo.vendorShop.ui.MainActivity;

import io.reactivex.Observable;

/**
 * 缴款单详情
 */
public class DuesDetailActivity extends BaseActivity {
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.dtPayMode)
    DescribeTextView dtPayMode;
    @Bind(R.id.dtPayNumber)
    DescribeTextView dtPayNumber;
    @Bind(R.id.dtCreateTime)
    DescribeTextView dtCreateTime;
    @Bind(R.id.dtPayTime)
    DescribeTextView dtPayTime;
    @Bind(R.id.dtPayOrderNum)
    DescribeTextView dtPayOrderNum;
    @Bind(R.id.llMoney)
    LinearLayout llMoney;
    @Bind(R.id.rvMoneyList)
    RecyclerView rvMoneyList;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvGoPay)
    TextView tvGoPay;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.rLoding)
    RelativeLayout rLoding;

    /**
     * Set in initViewsAndEvents and used by both request methods.
     */
    private RequestManager requestManager;
    /**
     * Id of the shown order; Bundle.getInt yields 0 when the extra is missing, and that 0 is then
     * sent as is.
     */
    private int paymentId;
    /**
     * Last parsed detail, replaced on each successful load; the go-pay click reads its amount.
     */
    DuesDetailEntity duesDetailEntity;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only event code 19 has an effect, closing this screen; every other code is ignored.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 19:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dues_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        paymentId = extras.getInt("paymentId");
    }

    /**
     * The progress dialog opened here is closed in either callback of getPaymentOrderDetails, so
     * both success and failure dismiss it. The right title text becomes a home link handled in
     * onClick.
     */
    @Override
    protected void initViewsAndEvents() {
        setTitleString("缴款单详情");
        tvRight.setText("首页");
        requestManager = RequestManager.getInstance();
        //请求数据
        CustomProgress.openprogress(mContext, "");
        getPaymentOrderDetails();
        initListener();
    }

    /**
     * Reloads the details every time the screen resumes, without opening a progress dialog of its
     * own; the callback still calls closeprogress.
     */
    @Override
    protected void onResume() {
        getPaymentOrderDetails();
        super.onResume();
    }

    /**
     * The activity itself is the listener, so all three clicks arrive in onClick.
     */
    private void initListener() {
        tvRight.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, and the switch then handles the three ids
        // registered in initListener.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
                //取消缴款单
                cancelDialog();
                break;
            case R.id.tvGoPay:
                //缴款
                Bundle mBundle = new Bundle();
                // The amount passed on is the string from the most recent successful detail load;
                // nothing is fetched again here.
                mBundle.putString("paidAmount", duesDetailEntity.getPaymentAmount());
                mBundle.putInt("paymentId", paymentId);
                readyGo(PaymentWayActivity.class, mBundle);
                break;
            case R.id.tvRight:
                // Goes to the main screen without closing this one.
                readyGo(MainActivity.class);
                break;
            default:
                break;
        }
    }

    private void cancelDialog() {
        // Only the right button starts the cancel request; the left button and dismissing the
        // dialog do nothing.
        EcejDialog.dialog2Btn(mContext, "确定要取消吗？", "否", "是", new EcejDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {

            }

            @Override
            public void rightOnclick() {
                //取消
                cancelOrder();

            }

            @Override
            public void dismiss() {

            }
        });
    }


    /**
     * Cancels the order on the server and shows progress while waiting. On success the server
     * message is shown, event 18 is posted on the EventBus, and this screen closes.
     */
    private void cancelOrder() {
        CustomProgress.openprogress(mContext, "");
        Observable<String> observable = requestManager.getVendorShopService().cancelPaymentOrder(new RequestParams().
                putInt("paymentId", paymentId).create());
        requestManager.post(observable, "", new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                CustomProgress.closeprogress();
                showToast(msg);
                EventBus.getDefault().post(new EventCenter<>(18));
                finish();
            }

            @Override
            public void requestFail(String url, String data, int code, String msg) {
                CustomProgress.closeprogress();
                showToast(msg);
                // A failure whose code equals CANCEL_ORDER is handled like success: event 18 is
                // posted and the screen closes. Any other failure only shows the message and keeps
                // the screen open.
                if (code == VendorShopHttpConstants.ResultType.CANCEL_ORDER) {
                    EventBus.getDefault().post(new EventCenter<>(18));
                    finish();
                }
            }
        });
    }

    /**
     * Posts paymentId to the detail endpoint. A failure only shows the message and leaves the
     * views and duesDetailEntity as they were.
     */
    private void getPaymentOrderDetails() {
        Observable<String> observable = requestManager.getVendorShopService().getPaymentOrderDetails(new RequestParams().
                putInt("paymentId", paymentId).create());
        requestManager.post(observable, "", new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                CustomProgress.closeprogress();
                // The entity is stored before display so that onClick can later read the amount
                // from it.
                duesDetailEntity = JsonUtils.object(data, DuesDetailEntity.class);
                setDuesDetailsData(duesDetailEntity);
            }

            @Override
            public void requestFail(String url, String data, int code, String msg) {
                CustomProgress.closeprogress();
                showToast(msg);
            }
        });
    }

    /**
     * 给页面赋值
     */
    private void setDuesDetailsData(DuesDetailEntity duesDetailEntity) {
        // CheckUtil.checkNull is applied only to the amount; the other texts are passed on as the
        // entity returns them.
        tvMoney.setText(CheckUtil.checkNull(duesDetailEntity.getPaymentAmount()));
        // Status 0 shows the bottom bar and status 1 shows the pay time and hides the bottom bar.
        // The pay time is never hidden again here, so once shown it stays shown across reloads.
        // Other status values leave the state text as laid out.
        switch (duesDetailEntity.getPayStatus()) {
            case 0:
                tvState.setText("待支付");
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvState.setText("已完成");
                dtPayTime.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // A null mode is treated as an empty string. Modes other
        // than the two listed leave the right text unchanged.
        switch (duesDetailEntity.getPaymentMode() == null ? "" : duesDetailEntity.getPaymentMode()) {
            case "ALIPAY":
                dtPayMode.setRightText("支付宝");
                break;
            case "WECHAT":
                dtPayMode.setRightText("微信");
                break;
            default:
                break;
        }
        // The pay time text is set for every status, though only status 1 makes its row visible
        // here.
        dtPayNumber.setRightText(duesDetailEntity.getPaymentNo());
        dtCreateTime.setRightText(duesDetailEntity.getCreateTime());
        dtPayTime.setRightText(duesDetailEntity.getPaymentOrderPayTime());
        // The count is the size of the supply order list, so three orders give a label ending in
        // 3; the same list feeds the adapter below.
        dtPayOrderNum.setLeftText("缴款单包含订单数： " + duesDetailEntity.getSupplyOrders().size());

        // A new layout manager and adapter are built on every load and replace the previous ones,
        // so the list always shows the latest data.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        PayOrderInfoAdapter mAdapter = new PayOrderInfoAdapter(duesDetailEntity.getSupplyOrders(), mContext, 1);
        rvMoneyList.setAdapter(mAdapter);
        rvMoneyList.setLayoutManager(layoutManager);
    }
}
