/*
 * Shows one paged list of payment orders, filtered by the status in the PageInfo given to the
 * constructor, with pull down to reload and pull up for the next page. Each pull ends in
 * requestData, which posts selectPaymentOrders, copies the reply's counts into the shared PageInfo
 * and broadcasts it, then appends to or replaces the adapter's list. Row buttons either cancel an
 * order after a confirm dialog or open the payment screen, and a row tap opens the order detail;
 * all three read the order from the view's R.string.data tag. pageNum is the only paging state and
 * must match the page the adapter last received.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseFragment;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshBase;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.adapter.HistoryOrderAdapter;
import com.pridezo.vendorShop.customerorder.bean.PaymentOrdersEntity;

import io.reactivex.Observable;

/**
 * The PageInfo arrives through a constructor, which the ValidFragment lint check would otherwise
 * flag.
 */
@SuppressLint("ValidFragment")
public class HistoryOrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    @Bind(R.id.lvOrderList)
    PullToRefreshListView lvOrderList;

    private ListView mListView;
    private HistoryOrderAdapter adapter;
    //当前请求的页码
    private int pageNum = 1;
    private RequestManager requestManager;
    /**
     * Shared with the caller: its type selects orderStatus, and its three counts are overwritten
     * on every successful load.
     */
    private HistoryPayListActivity.PageInfo info;

    /**
     * Starts a pull-down refresh before the superclass runs, so every resume reloads from page 1.
     */
    @Override
    public void onResume() {
        lvOrderList.doPullRefreshing(true, 0);
        super.onResume();
    }

    public HistoryOrderFragment(HistoryPayListActivity.PageInfo info) {
        this.info = info;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_history_order;
    }

    @Override
    protected void onUserVisible() {
        // Becoming visible to the user also restarts the list from page 1.
        lvOrderList.doPullRefreshing(true, 0);
    }

    @Override
    protected View getLoadingTargetView() {
        return lvOrderList;
    }

    @Override
    protected void initViewsAndEvents() {
        // Scroll loading is off, so the next page loads only on an explicit pull-up.
        lvOrderList.setScrollLoadEnabled(false);
        lvOrderList.setPullLoadEnabled(true);
        mListView = lvOrderList.getRefreshableView();
        // The adapter starts without data; requestData fills it after the first refresh.
        adapter = new HistoryOrderAdapter(mContext, null);
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setDividerHeight(40);
        mListView.setSelector(R.color.gray6);
        mListView.setCacheColorHint(getResources().getColor(R.color.gray6));
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lvOrderList.setOnRefreshListener(this);
        requestManager = RequestManager.getInstance();
        lvOrderList.doPullRefreshing(true, 0);
        addListener();
    }

    private void addListener() {
        // One listener serves every row's buttons and dispatches on the clicked button's id.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tvCancel:
                        cancelDialog(v);
                        break;
                    case R.id.tvPay:
                        goToCreateOrder(v);
                        break;
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The position is ignored; the payment id comes from the tapped row's tag, or -1 when
            // the row has none.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("paymentId", getPaymentId(view));
                readyGo(DuesDetailActivity.class, mBundle);
            }
        });
    }

    /**
     * Passes the order amount and payment id from the clicked button's tag to the payment screen.
     */
    private void goToCreateOrder(View v) {
        Bundle mBundle = new Bundle();
        mBundle.putString("paidAmount", getPaymentMode(v));
        mBundle.putInt("paymentId", getPaymentId(v));
        readyGo(PaymentWayActivity.class, mBundle);
    }

    /**
     * Only the right button sends the cancel request; the left button and dismissal do nothing.
     */
    private void cancelDialog(final View v) {
        EcejDialog.dialog2Btn(mContext, "确定要取消吗？", "否", "是", new EcejDialog.Dialog2Listener() {

            @Override
            public void rightOnclick() {
                Observable<String> observable = requestManager.getVendorShopService().cancelPaymentOrder(new RequestParams().putInt("paymentId", getPaymentId(v)).create());
                requestManager.post(observable, "", new BaseRequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        // Broadcasts event 18 and reloads from page 1. The null check covers a
                        // reply that arrives after onDestroyView has unbound the views.
                        EventBus.getDefault().post(new EventCenter(18));
                        if (lvOrderList != null) {
                            lvOrderList.doPullRefreshing(true, 0);
                        }
                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        super.requestFail(url, json, typeCode, msg);
                        showToast(msg);
                        // A failure with code CANCEL_ORDER is, after the toast, handled like a
                        // success: the event is sent and the list reloads.
                        if (typeCode == VendorShopHttpConstants.ResultType.CANCEL_ORDER) {
                            EventBus.getDefault().post(new EventCenter(18));
                            if (lvOrderList != null) {
                                lvOrderList.doPullRefreshing(true, 0);
                            }
                        }

                    }
                });
            }

            @Override
            public void leftOnclick() {

            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Returns -1 for an untagged view. Otherwise the tag must be a
     * PaymentOrdersEntity.OrderEntity, because it is cast without a check.
     */
    public int getPaymentId(View v) {
        int paymentId;
        Object tag = v.getTag(R.string.data);
        if (tag == null) {
            paymentId = -1;
        } else {
            PaymentOrdersEntity.OrderEntity orderEntity = (PaymentOrdersEntity.OrderEntity) tag;
            paymentId = orderEntity.paymentId;
        }
        return paymentId;
    }

    /**
     * Returns the order amount from the tag, or an empty string when the view has no tag.
     */
    public String getPaymentMode(View v) {
        String amount;
        Object tag = v.getTag(R.string.data);
        if (tag == null) {
            amount = "";
        } else {
            PaymentOrdersEntity.OrderEntity orderEntity = (PaymentOrdersEntity.OrderEntity) tag;
            amount = orderEntity.orderAmount;
        }
        return amount;
    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always restarts at page 1 and replaces the list instead of appending.
        pageNum = 1;
        requestData(false);
    }

    public void requestData(final boolean isAdd) {
        Observable<String> observable = requestManager.getVendorShopService().selectPaymentOrders(new RequestParams().putInt("pageNum", pageNum).putInt("orderStatus", info.type).create());
        requestManager.post(observable, "", new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // Both refresh indicators are stopped before the reply is parsed.
                refreshComplete();
                PaymentOrdersEntity entity = JsonUtils.object(json, PaymentOrdersEntity.class);
                // The counts are copied and event 17 is broadcast on every success, including
                // next-page loads, so listeners always see the latest totals.
                info.count = entity.count;
                info.unPaidCount = entity.unPaidCount;
                info.completeCount = entity.completeCount;
                EventBus.getDefault().post(new EventCenter(17, info));

                // Appending leaves the empty-state views untouched, so an empty page 3 keeps the
                // existing rows visible. Only a replace can switch to tvEmpty.
                if (isAdd) {
                    adapter.addListALL(entity.orderList);
                } else {
                    adapter.clearList();
                    adapter.addListBottom(entity.orderList);
                    // Both views are nulled by unbind, so a late reply skips the visibility update
                    // instead of touching a destroyed view.
                    if (lvOrderList != null && tvEmpty != null) {
                        lvOrderList.setVisibility(CheckUtil.checkNull(entity.orderList) ? View.GONE : View.VISIBLE);
                        tvEmpty.setVisibility(CheckUtil.checkNull(entity.orderList) ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                refreshComplete();
                if (isAdd) {
                    // Undoes the pull-up increment: at page 2 a pull-up asks for 3, a failure
                    // returns pageNum to 2, and the next pull-up asks for 3 again.
                    pageNum--;
                }
                showToast(msg);
            }
        });

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNum is raised before the request and lowered again if the request fails.
        pageNum++;
        requestData(true);
    }

    /**
     * Ends both the pull-down and pull-up states whichever one ran, and does nothing once the view
     * has been unbound.
     */
    public void refreshComplete() {
        if (lvOrderList != null) {
            lvOrderList.onPullDownRefreshComplete();
            lvOrderList.onPullUpRefreshComplete();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the network callbacks check lvOrderList and tvEmpty
        // for null.
        ButterKnife.unbind(this);
    }
}
