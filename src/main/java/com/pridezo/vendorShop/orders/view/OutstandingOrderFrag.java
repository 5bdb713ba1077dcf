/*
 * Shows a paged, pull-to-refresh list of work orders filtered by a fixed status list, with an
 * empty-state text and an error view that offers a retry. initViewsAndEvents sets up the adapter
 * and the refresh listeners. onResume starts a load, pull-down reloads from page one and pull-up
 * loads the next page, all through getOrderData. Its response handler clears or appends adapter
 * rows, switches the footer and the empty text, and advances pageNum, the paging state shared by
 * these paths. Tapping a row opens the order detail screen for that row's order number.
 */
package com.pridezo.vendorShop.orders.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseFragment;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshBase;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.orders.view.adapter.OrderAdapter;
import com.pridezo.vendorShop.orders.view.vo.OrderBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * OutstandingOrderFrag.java
 * 未完成工单
 */
public class OutstandingOrderFrag extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.listAllOrder)
    PullToRefreshListView listAllOrder;
    @Bind(R.id.tvNoOrder)
    TextView tvNoOrder;

    OrderAdapter adapter;
    private ListView mListView;
    /**
     * Next page to request, counted from 1; pull-down resets it and only a full page advances it.
     */
    int pageNum = 1;
    /**
     * Sent as the status filter of every request and handed on to the detail screen when a row is
     * tapped.
     */
    String workOrderStatus = "1,2,3,4,5,101,102";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_all_order;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return listAllOrder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the list is bound, returning to the fragment refreshes through the list's own
        // doPullRefreshing; otherwise the fragment shows the loading view and fetches directly.
        if (listAllOrder != null)
            listAllOrder.doPullRefreshing(true, 500);
        else {
            showLoading(getString(R.string.common_loading_message));
            getOrderData();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new OrderAdapter(mContext, listAllOrder);
        listAllOrder.setPullLoadEnabled(false);
        listAllOrder.setScrollLoadEnabled(true);
        listAllOrder.setPullLoadEnabled(false);
        mListView = listAllOrder.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setDividerHeight(40);
        mListView.setSelector(R.color.gray4);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Set a listener to be invoked when the list should be refreshed.
        listAllOrder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page one, so the response handler clears the
                // adapter before it adds rows.
                pageNum = 1;
                getOrderData();
            }

            // 上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the current pageNum, which the last full page has already
                // advanced; it is not changed here.
                getOrderData();
            }
        });

        mListView.setOnItemClickListener(this); //item点击事件

    }

    /**
     * 获取未完成订单
     */
    private void getOrderData() {
        RequestParams rsParams = new RequestParams();
        rsParams.put("workOrderStatusListStr", workOrderStatus); // 工单状态
        rsParams.put("descListStr", "create_time");
        rsParams.put("pageNum", String.valueOf(pageNum));
        // Page size 15 must match the listSize < 15 check in the response handler, or the has-more
        // logic goes wrong.
        rsParams.put("pageSize", "15");
        rsParams.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));
        rsParams.put("threepartyMerchanId", Sphelper.getInstance().getString("businessId"));

        Observable<String> loginObservable = RequestManager.getInstance().getEcejService()
                .getValetOrdersList(rsParams.create());

        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDERI_LIST,
                new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        // The response can arrive after onDestroyView has unbound the views and
                        // set listAllOrder to null; returning here keeps the handler from touching
                        // them.
                        if (listAllOrder == null)
                            return;
                        if (listAllOrder.getVisibility() == View.GONE)
                            listAllOrder.setVisibility(View.VISIBLE);
                        hideLoading();
                        OrderBean bean = JsonUtils.object(json, OrderBean.class);
                        if (bean != null) {
                            List<OrderBean.CombinedOrderDtoListBean> list = bean.getList();
                            if (list == null)
                                list = new ArrayList<>();

                            int listSize = list.size();
                            // Only the first page decides the empty state and the footer: with 0
                            // rows the empty text replaces the list, with 1 to 5 rows the list
                            // shows without a footer, and with 6 or more the footer shows.
                            if (pageNum == 1) {
                                adapter.clearList();//清除数据
                                if (listSize >= 6) {//数据较多时分页底部可见
                                    hideEmptyData();
                                    listAllOrder.setFooterVisible();

                                } else {
                                    if (listSize == 0) {
                                        showEmptyData();
                                    } else
                                        hideEmptyData();
                                    listAllOrder.setFooterGone(); //分页底部不可见
                                }
                            }
                            adapter.addListBottom(list);
                            // A short page ends paging. For example, page 1 with 15 rows sets
                            // pageNum to 2 and has-more on; page 2 with 7 rows is appended,
                            // has-more goes off and pageNum stays 2. A null list counts as 0 rows.
                            if (listSize < 15) { //没有更多数据
                                listAllOrder.setHasMoreData(false);
                            } else {
                                pageNum++;
                                listAllOrder.setHasMoreData(true);
                            }
                        }

                    }

                    @Override
                    public void requestFail(String url, String json, int typeCode, String msg) {
                        // On failure the list is hidden and the error view's retry repeats the
                        // same page, because pageNum was not changed.
                        hideLoading();
                        ToastAlone.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
                        if (listAllOrder != null)
                            listAllOrder.setVisibility(View.GONE);
                        showError(msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading(mContext.getString(R.string.common_loading_message));
                                getOrderData();
                            }
                        });
                    }
                });
    }

    /**
     * 显示空白页
     */
    private void showEmptyData() {
        listAllOrder.setVisibility(View.GONE);
        tvNoOrder.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空白页
     */
    private void hideEmptyData() {
        listAllOrder.setVisibility(View.VISIBLE);
        tvNoOrder.setVisibility(View.GONE);

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (listAllOrder != null) {
            listAllOrder.onPullDownRefreshComplete();
            listAllOrder.onPullUpRefreshComplete();
        }
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call listAllOrder and tvNoOrder are null, which the null checks in onResume,
        // hideLoading and the response handlers allow for.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to CombinedOrderDtoListBean, the row type the response handler adds to
        // the adapter; its order number and the status list go to the detail screen.
        OrderBean.CombinedOrderDtoListBean bean = (OrderBean.CombinedOrderDtoListBean) mListView.getItemAtPosition(position);
        String workOrderNo = bean.getWorkOrderNo();
        Bundle bundleDetail = new Bundle();
        bundleDetail.putString("workOrderNo", workOrderNo);
        bundleDetail.putString("operatorTypeListStr", workOrderStatus);
        readyGo(OrderDetailActivity.class, bundleDetail);
    }
}
