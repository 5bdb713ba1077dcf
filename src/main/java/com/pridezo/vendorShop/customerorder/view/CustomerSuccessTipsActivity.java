/*
 * Shows the outcome screen after a customer order is paid or a service visit is booked, and leads
 * on to the order list. getBundleExtras reads the payment entity, the booking time and the order
 * id. setSuccessTipsData fills the texts, first for a payment, then overriding them for a booking
 * when a time is present. installFlag carries the outcome to onClick, which opens
 * MyOrderListActivity only when the flag is NO_APPOINTMENT.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.ConfirmLinePayEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSuccessTipsActivity extends BaseActivity {

    @Bind(R.id.tvOrderState)
    TextView tvOrderState;
    @Bind(R.id.tvCueOrPaidAmount)
    TextView tvCueOrPaidAmount;
    @Bind(R.id.btnReviewOrderOrService)
    Button btnReviewOrderOrService;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.tvAppointTime)
    TextView tvAppointTime;
    @Bind(R.id.llTips)
    LinearLayout llTips;

    private static final int NO_APPOINTMENT = 0;
    /**
     * Defaults to 0, which is NO_APPOINTMENT, so the button still opens the order list when no
     * payment entity was passed.
     */
    private int installFlag;

    private String supplyOrderId;
    private Bundle bundle;
    private ConfirmLinePayEntity payEntity;
    private String installTime;

    @Override
    protected void getBundleExtras(Bundle extras) {
        bundle = extras;
        payEntity = extras.getParcelable("data");
        installTime = extras.getString("time");
        // Extras must not be null here. The id comes from the entity when one was passed, and
        // otherwise from the "supplyOrderId" string extra.
        supplyOrderId = payEntity == null ? extras.getString("supplyOrderId") : String.valueOf(payEntity.getSupplyOrderId());
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_success_tips;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_customer_success_tips);
        imgbtnBack.setImageDrawable(getResources().getDrawable(R.drawable.common_close));
        setBackBtnRes(R.mipmap.ic_close);
        setSuccessTipsData();
        btnReviewOrderOrService.setOnClickListener(this);
    }

    /**
     * Runs only when a booking time was passed. It replaces the state and hint texts, adds a 10 dp
     * bottom margin under the state line and resets installFlag to NO_APPOINTMENT. Because it runs
     * last in setSuccessTipsData, its texts win over the payment ones.
     */
    private void setSuccessForService() {
        if (!TextUtils.isEmpty(installTime)) {
            tvAppointTime.setText("预约上门时间：" + installTime);
            tvOrderState.setText("预约服务成功！");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvOrderState.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtils.dip2px(mContext, 10));
            tvOrderState.setLayoutParams(layoutParams);
            tvCueOrPaidAmount.setTextColor(getResources().getColor(R.color.gray2));
            tvCueOrPaidAmount.setText("请提醒用户保持电话畅通。");
            installFlag = NO_APPOINTMENT;
        }
    }

    /**
     * 设置支付成功界面的UI数据
     */
    private void setSuccessTipsData() {
        if (payEntity != null) {
            installFlag = payEntity.getInstallFlag();//0 无需预约

            // Only flag 0 fills the amount, the button text and the state. Any other flag leaves
            // the layout defaults until setSuccessForService.
            switch (installFlag) {
                case NO_APPOINTMENT:
                    tvCueOrPaidAmount.setText("收款金额" + payEntity.getPayAmount() + "元");
                    btnReviewOrderOrService.setText("查看订单");
                    if (!TextUtils.isEmpty(payEntity.getCue())) {
                        tvTips.setText(CheckUtil.checkNull(payEntity.getCue()));
                    }
                    tvOrderState.setText("收款成功!");
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(payEntity.getCue())) {
                // The tip row's visibility follows the supplier type in the asynchronous
                // getMallType reply: 0 shows the row with the cue, 1 hides it, and other values
                // leave it unchanged. optInt returns 0 when the key is absent, so such a reply
                // shows the tip. A reply that is not JSON is only logged.
                CustomerOrderApi.getMallType(new BaseRequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        super.requestSuccess(url, json, msg);
                        try {
                            int supplierType = new JSONObject(json).optInt("supplierType");
                            switch (supplierType) {
                                case 0:
                                    llTips.setVisibility(View.VISIBLE);
                                    tvTips.setText(CheckUtil.checkNull(payEntity.getCue()));

                                    break;

                                case 1:
                                    llTips.setVisibility(View.GONE);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
        setSuccessForService();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnReviewOrderOrService:
                // Passes on the incoming extras with "orderNo" added. With any other installFlag,
                // the click does nothing.
                if (installFlag == NO_APPOINTMENT) {
                    bundle.putString("orderNo", String.valueOf(supplyOrderId));
                    readyGoThenKill(MyOrderListActivity.class, bundle);
                }
                break;
            default:
                break;
        }

    }


}
