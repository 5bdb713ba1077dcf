/*
 * Shows one customer order. The order number from the launch extras goes to CustomerOrderApi, the
 * JSON reply is parsed into an OrderDetailEntity kept in a field, and showView then fills the
 * bound views from that entity through a series of helper setters. The order status drives two
 * things: a minute countdown for status 0 and the bottom buttons, which either open the
 * payment-method screen or cancel the order. The countdown runs on a main-thread worker shared by
 * the setter that starts it, the runnable that stops it at zero and onDestroy, which disposes it.
 * A failed load shows an error view whose click repeats the request.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.ActivityIntentUtil;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.common.widgets.OrderItemRemarkView;
import com.pridezo.vendorShop.common.widgets.OrderItemView;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.OrderDetailEntity;
import com.pridezo.vendorShop.customerorder.bean.SubmitOrderSuccessBean;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * @des 客户订单详情页面
 */

public class CustomerOrderDetailActivity extends BaseActivity {

    /**
     * Order number read from the extras under the key orderNo; it is the id used for the detail
     * request, for cancelling and for opening the tracking screen.
     */
    private String supplyOrderId;
    @Bind(R.id.tvWorkOrderNo)
    TextView tvWorkOrderNo;
    @Bind(R.id.tvExpressContext)
    TextView tvExpressContext;
    @Bind(R.id.tvExpressTime)
    TextView tvExpressTime;
    @Bind(R.id.tvConsigneeName)
    TextView tvConsigneeName;
    @Bind(R.id.tvConsigneeMobile)
    TextView tvConsigneeMobile;
    @Bind(R.id.tvRecDetailAddr)
    TextView tvRecDetailAddr;
    @Bind(R.id.dtMobileNo)
    DescribeTextView dtMobileNo;
    @Bind(R.id.dtSkuType)
    DescribeTextView dtSkuType;
    @Bind(R.id.imgGoods)
    ImageView imgGoods;
    @Bind(R.id.tvIsUTShelf)
    TextView tvIsUTShelf;
    @Bind(R.id.rlIsTheShelf)
    RelativeLayout rlIsTheShelf;
    @Bind(R.id.tvSpecification)
    TextView tvSpecification;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @Bind(R.id.tvGoodsOtherFee)
    TextView tvGoodsOtherFee;
    @Bind(R.id.tvSpecifications)
    TextView tvSpecifications;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.dtRemark)
    DescribeTextView dtRemark;
    @Bind(R.id.dtExtendEmpId)
    DescribeTextView dtExtendEmpId;
    @Bind(R.id.itemChangePriceRemark)
    OrderItemRemarkView itemChangePriceRemark;
    @Bind(R.id.itemReceiptNo)
    OrderItemRemarkView itemReceiptNo;
    @Bind(R.id.itemOtherRemark)
    OrderItemRemarkView itemOtherRemark;
    @Bind(R.id.dtPaymentMode)
    DescribeTextView dtPaymentMode;
    @Bind(R.id.dtOrderPrice)
    DescribeTextView dtOrderPrice;
    @Bind(R.id.dtDerateAmount)
    DescribeTextView dtDerateAmount;
    @Bind(R.id.tvPaidAmount)
    TextView tvPaidAmount;
    @Bind(R.id.dtSupplyOrderNo)
    DescribeTextView dtSupplyOrderNo;
    @Bind(R.id.dtPlaceOrderTime)
    DescribeTextView dtPlaceOrderTime;
    @Bind(R.id.dtDeliveryMode)
    DescribeTextView dtDeliveryMode;
    @Bind(R.id.dtFinishTime)
    DescribeTextView dtFinishTime;
    @Bind(R.id.slOrderDetail)
    ScrollView slOrderDetail;
    @Bind(R.id.tvReceiveFee)
    TextView tvReceiveFee;
    @Bind(R.id.itemDeliveryRemark)
    OrderItemRemarkView itemDeliveryRemark;
    @Bind(R.id.tvGoodsMessage)
    TextView tvGoodsMessage;
    @Bind(R.id.llTime)
    LinearLayout llTime;
    @Bind(R.id.llExpressContext)
    LinearLayout llExpressContext;
    @Bind(R.id.rlReceiveFee)
    RelativeLayout rlReceiveFee;
    @Bind(R.id.rlCancel)
    RelativeLayout rlCancel;
    @Bind(R.id.rlBottom)
    RelativeLayout rlBottom;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.dtOrderDetailState)
    DescribeTextView dtOrderDetailState;
    @Bind(R.id.itemServiceInfo)
    OrderItemView itemServiceInfo;
    @Bind(R.id.itemInvoic)
    OrderItemView itemInvoic;
    /**
     * Plain divider view, made visible together with llExpressContext only when both tracking text
     * and time are present.
     */
    @Bind(R.id.lineExpressContext)
    View lineExpressContext;
    /**
     * Created only when the order status is 0 and otherwise left null, which is why onDestroy
     * checks for null before disposing it.
     */
    private Scheduler.Worker mWorker;
    /**
     * Parsed detail reply, assigned in the success callback just before showView. Every setter and
     * click handler below reads it, so none of them may run before a successful load.
     */
    private OrderDetailEntity entity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras must be non-null here. A missing key leaves supplyOrderId null, and that null
        // then goes unchanged into the detail request.
        supplyOrderId = extras.getString("orderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_order_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // The order scroll view is handed to the base class as the target for showLoading and
        // showError.
        return slOrderDetail;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_order_management_detail_txt);
        // The request starts once views are bound; nothing is filled in until its reply arrives.
        getOrderDetailData();
    }

    /**
     * 获取详情页面的数据
     */
    private void getOrderDetailData() {
        showLoading("");
        CustomerOrderApi.getOrderDetailData(true, supplyOrderId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                hideLoading();
                hideError();
                // The order matters here: the field is assigned before showView, which reads it
                // throughout.
                entity = JsonUtils.object(json, OrderDetailEntity.class);
                showView();
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // The retry calls getOrderDetailData again, which shows loading and builds a fresh
                // listener, so each tap simply repeats the whole request.
                showError("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderDetailData();
                    }
                });
            }
        });
    }

    /**
     * 根据订单详情信息展示
     */
    private void showView() {
        //订单状态
        dtOrderDetailState.setRightText(entity.getOrderStatusStr());
        //倒计时
        setRemainingTime();
        //物流信息
        setExpressContext();
        //客户信息
        setConsigneeInfo();
        //客户手机
        dtMobileNo.setRightText(entity.getMobileNo());
        //SKU类型
        dtSkuType.setRightText(entity.getSkuTypeStr());
        //商品信息
        setGoodsInfo();
        //服务信息
        setServiceClassInfo();
        //发票信息
        setInvoiceInfo();
        //订单备注
        String remark = entity.getRemark();
        dtRemark.setRightText(remark);
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the remark row;
        // its text is set either way.
        dtRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        //管家编号
        dtExtendEmpId.setVisibilityAll(View.GONE);
        dtExtendEmpId.setRightText(entity.getExtendEmpId());
        //配送方式
        dtDeliveryMode.setVisibility(entity.getDeliveryMode() == 0 ? View.GONE : View.VISIBLE);
        dtDeliveryMode.setRightText(entity.getDeliveryModeStr());
        //支付方式
        dtPaymentMode.setRightText(entity.getPaymentModeStr());
        //订单金额
        dtOrderPrice.setRightText("¥ " + entity.getOrderPrice());
        //优惠金额
        dtDerateAmount.setRightText("-¥ " + entity.getDerateAmount());
        // The label is wrapped in a font tag so only it renders in #222222, while the currency
        // sign and amount keep the view's own colour. For a paid amount of 99.5, the label is
        // followed by ￥99.5.
        tvPaidAmount.setText(Html.fromHtml("<font color = '#222222'>" + "合计：" + "</font>" + "￥" + entity.getPaidAmount()));
        //设置共用的备注信息
        serRemark();
        //订单号、订单时间
        serOrderNoInfo();
        //设置底部按钮状态
        setBottomState();
    }

    /**
     * 设置一些备注信息
     */
    private void serRemark() {
        //物流备注
        itemDeliveryRemark.setRemark(entity.getDeliveryRemark());
        //改价备注
        itemChangePriceRemark.setRemark(entity.getChangePriceRemark());
        //收据单号
        itemReceiptNo.setRemark(entity.getReceiptNo());
        //其他备注
        itemOtherRemark.setRemark(entity.getReceiptRemark());
    }

    /**
     * 按钮的状态
     */
    private void setBottomState() {
        // Status 0 shows only the receive-fee button. Status 2 shows the cancel button only when
        // supplierType is 1 and otherwise hides the bar. Any other status hides the bar and both
        // buttons. For example, status 2 with supplierType 3 ends with rlReceiveFee, rlBottom and
        // rlCancel all GONE.
        switch (entity.getOrderStatus()) {
            case 0:
                rlCancel.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                tvReceiveFee.setText("收款");
                rlReceiveFee.setVisibility(View.VISIBLE);
                // The listener is set anew each time showView runs, replacing any earlier one on
                // the same view.
                tvReceiveFee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A progress dialog opens before the request, which uses the entity's
                        // parent order id rather than supplyOrderId.
                        CustomProgress.openprogress(mContext, "");
                        //跳转到支付方式页面
                        CustomerOrderApi.toChoosePaymentMode(entity.getMartParentOrderId(), new BaseRequestListener() {
                            @Override
                            public void requestSuccess(String url, String json, String msg) {
                                super.requestSuccess(url, json, msg);
                                SubmitOrderSuccessBean successBean = JsonUtils.object(json, SubmitOrderSuccessBean.class);
                                // The value read from isChangePriceFlag is copied into the
                                // isChangePrice property before the bean is handed to the next
                                // screen.
                                successBean.setIsChangePrice(successBean.isChangePriceFlag());
                                Bundle bundle = new Bundle();
                                // The bean travels under the key extendEmpId, so the payment
                                // screen must read that same key.
                                bundle.putSerializable("extendEmpId", successBean);
                                ActivityIntentUtil.readyGo(mContext, MethodOfPaymentActivity.class, bundle);
                            }
                        });
                    }
                });
                break;
            case 2:
                rlReceiveFee.setVisibility(View.GONE);
                if (entity.getSupplierType() == 1) {
                    rlBottom.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.VISIBLE);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the right-hand button acts; the left button and dismiss do
                            // nothing and leave the order unchanged.
                            EcejDialog.dialog2Btn(mContext, "确定要取消订单吗？", "取消", "确定", new EcejDialog.Dialog2Listener() {
                                @Override
                                public void leftOnclick() {

                                }

                                @Override
                                public void rightOnclick() {
                                    CustomProgress.openprogress(mContext, "");
                                    //取消订单
                                    CustomerOrderApi.cancelValetOrder(supplyOrderId, new BaseRequestListener() {
                                        @Override
                                        public void requestSuccess(String url, String json, String msg) {
                                            super.requestSuccess(url, json, msg);
                                            // Event code 23 is posted before finish so other
                                            // subscribers can react. This screen itself receives
                                            // no bus events, because isBindEventBusHere returns
                                            // false.
                                            EventBus.getDefault().post(new EventCenter<>(23));
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                        }
                    });
                } else {
                    rlBottom.setVisibility(View.GONE);
                    rlCancel.setVisibility(View.GONE);
                }
                break;
            default:
                rlBottom.setVisibility(View.GONE);
                rlReceiveFee.setVisibility(View.GONE);
                rlCancel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 订单号、订单时间、实际完成时间
     */
    private void serOrderNoInfo() {
        //订单号
        dtSupplyOrderNo.setRightText(entity.getSupplyOrderNo());
        //下单时间
        dtPlaceOrderTime.setRightText(entity.getPlaceOrderTime());
        //完成时间
        String finishTime = entity.getFinishTime();
        // An empty or null finish time hides the row; the text is set in either case.
        dtFinishTime.setVisibility(TextUtils.isEmpty(finishTime) ? View.GONE : View.VISIBLE);
        dtFinishTime.setRightText(finishTime);
    }

    /**
     * 发票信息由三部分组成：标题，内容，提示
     */
    private void setInvoiceInfo() {
        // The three calls chain because each setter returns the item view; the tips text is fixed
        // rather than taken from the entity.
        itemInvoic.setTopContent(entity.getInvoiceTitle())
                .setBottomContent(entity.getInvoiceContent(), false)
                .setTips("不开发票");
    }

    /**
     * 服务信息由两部分组成：标题，时间
     */
    private void setServiceClassInfo() {
        itemServiceInfo.setTopContent(entity.getServiceClassName(), true)
                .setBottomContent(entity.getReservationTime(), false);
    }

    /**
     * 商品信息
     */
    private void setGoodsInfo() {
        //商品图片
        ImageLoaderHelper.dispaly(ImageUrlHelper.getImageUrl("sc/", entity.getGoodsPictureUrl()), imgGoods);
        //商品名
        tvGoodsName.setText(entity.getGoodsSkuName());
        //商品规格
        tvSpecification.setVisibility(View.VISIBLE);
        tvSpecification.setText("商品规格：" + entity.getGoodsStandardName());
        //商品金额
        tvGoodsPrice.setText("￥" + entity.getSellUnitPrice());
        //商品其他费用
        String installServiceUnitPrice = entity.getInstallServiceUnitPrice();
        // This view is only ever hidden here and never made visible, so in all other cases its
        // visibility comes from the layout.
        if (TextUtils.isEmpty(installServiceUnitPrice)) {
            tvGoodsOtherFee.setVisibility(View.GONE);
        }
        tvGoodsOtherFee.setText(installServiceUnitPrice);
        //商品数量
        tvNumber.setVisibility(View.VISIBLE);
        // A goods count of 3 displays as "x 3".
        tvNumber.setText("x " + entity.getGoodsNum());
        //根据订单类型显示购买留言
        if (entity.getOrderType() != 0) {
            tvGoodsMessage.setVisibility(View.VISIBLE);
            tvGoodsMessage.setText(entity.getGoodsMessage());
        }
    }

    /**
     * 客户信息
     */
    private void setConsigneeInfo() {
        tvConsigneeName.setText(entity.getConsigneeName());
        tvConsigneeMobile.setText(entity.getConsigneeMobile());
        tvRecDetailAddr.setText(entity.getRecDetailAddr());
    }

    /**
     * 展示物流信息
     */
    private void setExpressContext() {
        // Both the tracking text and its time must be non-empty. Otherwise the section, its
        // divider and its click handler are left as the layout sets them.
        if (!TextUtils.isEmpty(entity.getExpressContext()) && !TextUtils.isEmpty(entity.getExpressTime())) {
            lineExpressContext.setVisibility(View.VISIBLE);
            llExpressContext.setVisibility(View.VISIBLE);
            llExpressContext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("supplyOrderId", supplyOrderId);
                    // Passes the same order id to the tracking screen, under the key
                    // supplyOrderId.
                    readyGo(OrderTrackingActivity.class, bundle);
                }
            });
            tvExpressContext.setText(entity.getExpressContext());
            tvExpressTime.setText(entity.getExpressTime());
        }
    }

    /**
     * 展示倒计时
     */
    private void setRemainingTime() {
        // Only status 0 gets a countdown, the same status for which setBottomState offers payment.
        if (entity.getOrderStatus() == 0) {
            llTime.setVisibility(View.VISIBLE);
            mWorker = AndroidSchedulers.mainThread().createWorker();
            // Remaining time is divided by 60 with integer division, so 150 shows 2 and 59 shows
            // 0. It then ticks once a minute on the main thread, the first a minute from now.
            mWorker.schedulePeriodically(new CountDownAction(tvWorkOrderNo, entity.getRemainingTime() / 60), 1, 1, TimeUnit.MINUTES);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false keeps this screen off the event bus, so eventComming is never needed and
        // stays empty.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending ticks, so CountDownAction no longer writes to views of a
        // destroyed activity. The isDisposed check skips the case where the countdown already
        // reached zero and disposed the worker itself.
        if (mWorker != null && !mWorker.isDisposed()) {
            mWorker.dispose();
        }
    }

    /**
     * 倒计时方法
     */
    private class CountDownAction implements Runnable {
        /**
         * Minutes left; changed only by run, which the worker calls on the main thread.
         */
        public int time;
        private final TextView tv;


        public CountDownAction(TextView tv, int time) {
            this.time = time;
            this.tv = tv;
            // The starting value is shown at once, so the text is right before the first tick a
            // minute later.
            tv.setText(time + "分钟");
        }

        @Override
        public void run() {
            // Each tick removes one minute. With a start of 2, the first tick shows 1; the second
            // reaches 0, disposes the shared worker to stop further ticks and shows 0. Any start
            // at or below 1 stops on the first tick.
            time = time - 1;
            if (time <= 0) {
                time = 0;
                mWorker.dispose();
            }
            tv.setText(time + "分钟");
        }
    }
}
