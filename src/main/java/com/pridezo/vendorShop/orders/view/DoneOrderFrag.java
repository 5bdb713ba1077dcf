/*
 * Shows a paged list of orders with status filter "6,7" for the stored merchant, 15 per page. Each
 * onResume triggers a reload; pull-down resets pageNum to 1, and scrolling to the bottom asks for
 * the current pageNum, both through getOrderData. The success callback clears the adapter on page
 * 1, appends the rows, and moves pageNum forward only when a full page came back. Tapping a row
 * opens OrderDetailActivity with that order's number and the status filter.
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

public class DoneOrderFrag extends BaseFragment implements  AdapterView.OnItemClickListener {
    OrderAdapter adapter;
    private ListView mListView;
    @Bind(R.id.tvNoOrder)
    TextView tvNoOrder;
    @Bind(R.id.listAllOrder)
    PullToRefreshListView listAllOrder;

    /**
     * Next page to request; reset to 1 by pull-down and raised only after a full page arrives.
     */
    int pageNum = 1;
    /**
     * Status filter sent to the server, and also passed to the detail screen as
     * operatorTypeListStr.
     */
    String workOrderStatus ="6,7";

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
        if (null != listAllOrder) {
            // Once the list is bound, reloading goes through its pull-down refresh, which resets
            // pageNum to 1.
            listAllOrder.doPullRefreshing(true, 500);
        } else {
            // Without a bound list there is nothing to pull, so loading is shown and the data is
            // requested directly.
            showLoading(getString(R.string.common_loading_message));
            getOrderData();

        }
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new OrderAdapter(mContext, listAllOrder);
        // Loading more by a pull-up gesture is off; the next page loads by scrolling to the bottom
        // instead.
        listAllOrder.setPullLoadEnabled(false); //不允许加载更多
        listAllOrder.setScrollLoadEnabled(true);  //允许滚动到底自动加载更多
        listAllOrder.setPullLoadEnabled(false);
        mListView = listAllOrder.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDivider(null);//取消item底部自带的 分割线
        mListView.setDividerHeight(40);
        mListView.setSelector(R.color.gray4);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listAllOrder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts again from the first page, and the success callback clears the
                // old rows.
                pageNum = 1;
                getOrderData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Uses the pageNum already advanced after the last full page, so it fetches the
                // next page.
                getOrderData();
            }
        });
        mListView.setOnItemClickListener(this);
    }



    /**
     * 获取列表.
     */
    private void getOrderData() {
        RequestParams rsParams = new RequestParams();
        rsParams.put("workOrderStatusListStr", workOrderStatus);//订单状态
        rsParams.put("descListStr", "create_time");//排序
        rsParams.put("pageNum", String.valueOf(pageNum));//页码
        // Page size 15 must match the listSize < 15 check in the success callback, which decides
        // whether more pages exist.
        rsParams.put("pageSize", String.valueOf(15));//每页条数
        // bsFlag and businessId are read from stored preferences on every request.
        rsParams.put("bsFlag", String.valueOf(Sphelper.getInstance().getInt("bsFlag")));//登录接口返回的bsFlag/1服务商
        rsParams.put("threepartyMerchanId", Sphelper.getInstance().getString("businessId"));
        //使用RxJava + Retrofit 访问网络
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService()
                .getValetOrdersList(rsParams.create());

        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_ORDERI_LIST, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // The response can arrive after onDestroyView has unbound the views, so it is
                // dropped then.
                if (null == listAllOrder) {
                    return;
                }
                // Shows the list again after a previous failure hid it.
                if (listAllOrder.getVisibility() == View.GONE) {
                    listAllOrder.setVisibility(View.VISIBLE);
                }
                hideLoading();
                OrderBean bean = JsonUtils.object(json, OrderBean.class);
                if (null != bean) {
                    List<OrderBean.CombinedOrderDtoListBean> list = bean.getList();
                    if (null == list) {
                        // A missing list is handled as an empty page, so page 1 falls into the
                        // empty state.
                        list = new ArrayList<>();
                    }
                    int listSize = list.size();
                    if (pageNum == 1) {
                        adapter.clearList();
                        // On page 1 the footer shows only with 6 or more rows. For example, 0 rows
                        // shows the empty text, 3 rows shows the list without a footer, and 10
                        // rows shows the list with a footer.
                        if (listSize >= 6) {
                            hideEmptyData();
                            listAllOrder.setFooterVisible();
                        } else {
                            if (0 == listSize) {
                                showEmptyData();
                            } else {
                                hideEmptyData();
                            }
                            listAllOrder.setFooterGone();
                        }

                    }
                    adapter.addListBottom(list);
                    // For example, 15 rows moves pageNum from 1 to 2 and allows more loading,
                    // while 9 rows marks the list as finished.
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
                ToastAlone.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
                if (null != listAllOrder) {
                    // Hides the list so that the error view with its retry action is what shows.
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

    private void showEmptyData() {
        listAllOrder.setVisibility(View.GONE);
        tvNoOrder.setVisibility(View.VISIBLE);
    }

    private void hideEmptyData() {
        listAllOrder.setVisibility(View.VISIBLE);
        tvNoOrder.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends both refresh indicators, so the pull or scroll spinner stops after success or
        // failure alike.
        if (null != listAllOrder) {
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
        // Unbinding sets the views back to null, which the null checks in onResume and the
        // callbacks rely on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the ListView's own getItemAtPosition and is cast to the order bean
        // the adapter holds.
        OrderBean.CombinedOrderDtoListBean bean = (OrderBean.CombinedOrderDtoListBean) mListView.getItemAtPosition(position);
        String workOrderNo = bean.getWorkOrderNo();
        Bundle bundleDetail = new Bundle();
        bundleDetail.putString("workOrderNo",workOrderNo);
        bundleDetail.putString("operatorTypeListStr",workOrderStatus);
        readyGo(OrderDetailActivity.class,bundleDetail);
    }


}
