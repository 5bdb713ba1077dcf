/*
 * Shows the courier company, tracking number and progress list for one supply order. The order id
 * comes from the launch bundle. initViewsAndEvents starts the logistics request and sets up the
 * RecyclerView, and the request's success callback fills the two text views and hands the progress
 * entries to the adapter.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.FullyLinearLayoutManager;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.customerorder.adapter.OrderTrackingProgressAdapter;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.OrderTrackingBean;

public class OrderTrackingActivity extends BaseActivity{

    @Bind(R.id.tvTrackingCompany)
    TextView tvTrackingCompany;

    @Bind(R.id.tvTrackingNum)
    TextView tvTrackingNum;

    @Bind(R.id.rvOderTrackingInfo)
    RecyclerView rvOderTrackingInfo;

    @Bind(R.id.llOrderList)
    LinearLayout llOrderList;


    //订单ID
    private String supplyOrderId = "";


    OrderTrackingProgressAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        supplyOrderId = extras.getString("supplyOrderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_tracking;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {

        setTitleString(R.string.act_order_tracking);

        // The request is issued before the adapter is assigned. Its response is handled later in
        // the callback, which checks the adapter before using it.
        getLogisticsInfo();

        adapter = new OrderTrackingProgressAdapter(OrderTrackingActivity.this,R.layout.item_order_tracking_progress);
        rvOderTrackingInfo.setLayoutManager(new FullyLinearLayoutManager(this));
        rvOderTrackingInfo.setNestedScrollingEnabled(false);
        rvOderTrackingInfo.setAdapter(adapter);
    }



    /**
     *
     * 获取物流详情
     */
    public void getLogisticsInfo(){

        CustomProgress.openprogress(this, "");
        // The progress dialog opened above is closed in both the success and the failure callback.
        CustomerOrderApi.getLogisticsInfo(true, supplyOrderId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String resultJson, String errorMsg) {
                CustomProgress.closeprogress();
                OrderTrackingBean orderTrackingBean = JsonUtils.object(resultJson, OrderTrackingBean.class);

                tvTrackingCompany.setText(CheckUtil.checkNull(orderTrackingBean.getExpressCompanyName()));
                tvTrackingNum.setText(CheckUtil.checkNull(orderTrackingBean.getExpressOrderNo()));

                // The adapter is null only if this callback runs before initViewsAndEvents assigns
                // it; in that case the entries are not shown.
                if (adapter!=null){
                    adapter.addListAll(orderTrackingBean.getExpressInfoList());
                }

            }
            @Override
            public void requestFail(String url, String resultJson, int typeCode, String errorMsg) {
                // On failure only the dialog is closed. The text views and the list keep their
                // layout defaults, and nothing retries.
                CustomProgress.closeprogress();
            }
        });
    }
}
