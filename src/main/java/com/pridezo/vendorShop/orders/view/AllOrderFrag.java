/*
 * Shows work orders as a paged, pull-to-refresh list. getOrderData posts the status list, pageNum,
 * a page size of 15 and two stored values; on success it parses an OrderBean, clears the adapter
 * on page 1, appends the rows, and moves pageNum on only after a full page. Pull-down resets
 * pageNum to 1 before loading, and onResume starts a refresh on every resume. A failure hides the
 * list and shows an error whose click retries the same page; tapping a row opens
 * OrderDetailActivity for that order.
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

public class AllOrderFrag extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.listAllOrder)
    PullToRefreshListView listAllOrder;
    private ListView mListView;
    @Bind(R.id.tvNoOrder)
    TextView tvNoOrder;
    //请求的工单状态列表
    String workOrderStatus = "1,2,3,4,5,6,7,8,101,102,150";

    OrderAdapter adapter;
    /**
     * The 1-based page to request next. For example, pull-down sets it to 1, a 15-row reply moves
     * it to 2, and a following 7-row reply leaves it at 2 and marks that there is no more data.
     */
    int pageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_all_order;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // listAllOrder is null when the views are not bound, so the refresh call is skipped and
        // the else branch shows loading and requests directly.
        if (listAllOrder != null) {
            listAllOrder.doPullRefreshing(true, 500);
        } else {
            showLoading(getString(R.string.common_loading_message));
            getOrderData();

        }
    }

    @Override
    protected View getLoadingTargetView() {
        return listAllOrder;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new OrderAdapter(mContext, listAllOrder);
        // Further pages are loaded by scrolling rather than by a pull-up gesture.
        listAllOrder.setPullLoadEnabled(false);
        listAllOrder.setScrollLoadEnabled(true);
        listAllOrder.setPullLoadEnabled(false);
        mListView = listAllOrder.getRefreshableView();
        mListView.setAdapter(adapter);
        // setDivider resets the divider height, so the height is set afterwards, leaving blank
        // 40-pixel gaps between rows.
        mListView.setDivider(null);
        mListView.setDividerHeight(40);
        mListView.setSelector(R.color.gray4);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listAllOrder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the success handler clear the adapter before adding
                // rows.
                pageNum = 1;
                getOrderData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getOrderData();
            }
        });
        mListView.setOnItemClickListener(this);
    }

    /**
     * 请求订单列表
     */
    private void getOrderData() {
        /**
         * workOrderStatusListStr：工单状态列表
         * pageNum：第？页
         * pageSize：每页多少行数据
         */
        RequestParams rsParams = new RequestParams();
        rsParams.put("workOrderStatusListStr", workOrderStatus);
        rsParams.put("descListStr", "create_time");
        rsParams.put("pageNum", String.valueOf(pageNum));
        // This must match the 15 the success handler compares against to decide whether more pages
        // exist.
        rsParams.put("pageSize", "15");
        rsParams.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));
        rsParams.put("threepartyMerchanId", Sphelper.getInstance().getString("businessId"));
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().getValetOrdersList(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDERI_LIST, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // The response can arrive after the view was unbound; in that case nothing is
                // updated.
                if (listAllOrder == null) {
                    return;
                }
                // Restores a list hidden by an earlier failure or empty result.
                if (listAllOrder.getVisibility() == View.GONE) {
                    listAllOrder.setVisibility(View.VISIBLE);
                }
                hideLoading();
                // If parsing yields null, no rows, footer or page state change; only the loading
                // state has been hidden.
                OrderBean bean = JsonUtils.object(json, OrderBean.class);
                if (bean != null) {
                    List<OrderBean.CombinedOrderDtoListBean> list = bean.getList();
                    // A missing list counts as empty, so page 1 then shows the no-order text.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    int listSize = list.size();
                    if (pageNum == 1) {
                        adapter.clearList();
                        // The footer shows only from 6 rows up; for example, 3 rows hide both the
                        // footer and the empty text, while 0 rows show tvNoOrder instead of the
                        // list.
                        if (listSize >= 6) {
                            hideEmptyData();
                            listAllOrder.setFooterVisible();
                        } else {
                            if (listSize == 0) {
                                //暂无数据
                                showEmptyData();
                            } else {
                                hideEmptyData();
                            }
                            listAllOrder.setFooterGone();
                        }
                    }
                    // Later pages append without clearing, since the branch above runs only for
                    // page 1.
                    adapter.addListBottom(list);
                    // Fewer than 15 rows means this was the last page, so pageNum stays where it
                    // is.
                    if (listSize < 15) {
                        listAllOrder.setHasMoreData(false);
                    } else {
                        pageNum++;
                        listAllOrder.setHasMoreData(true);
                    }
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                hideLoading();
                ToastAlone.showToast(mContext, msg, Toast.LENGTH_SHORT);
                // Hiding the list here is undone by the next successful response; the retry reuses
                // the unchanged pageNum.
                if (listAllOrder != null) {
                    listAllOrder.setVisibility(View.GONE);
                }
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
     * Both helpers swap the list and tvNoOrder and assume the views are still bound.
     */
    private void showEmptyData() {
        listAllOrder.setVisibility(View.GONE);
        tvNoOrder.setVisibility(View.VISIBLE);
    }

    private void hideEmptyData(){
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
        // Unbinding nulls listAllOrder and tvNoOrder, which is why the callbacks check
        // listAllOrder first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects every clicked row to hold an OrderBean.CombinedOrderDtoListBean.
        OrderBean.CombinedOrderDtoListBean bean = (OrderBean.CombinedOrderDtoListBean) mListView.getItemAtPosition(position);
        String workOrderNo = bean.getWorkOrderNo();
        Bundle bundleDetail = new Bundle();
        bundleDetail.putString("workOrderNo", workOrderNo);
        // The detail screen receives the same status string as the list request, under the key
        // operatorTypeListStr.
        bundleDetail.putString("operatorTypeListStr", workOrderStatus);
        readyGo(OrderDetailActivity.class, bundleDetail);
    }
}
