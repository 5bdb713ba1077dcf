/*
 * Shows the user's orders as a paged pull-to-refresh list filtered by order status. Tapping the
 * title opens a status popup; the chosen position becomes type and starts a refresh. A pull-down,
 * the adapter's refreshList callback and event 23 each reset pageNum to 1 and reload, while a
 * pull-up fetches the next page. requestList sends the status and page, appends the rows in the
 * reply and advances pageNum, and clears the adapter for fresh loads. The arrow beside the title
 * points up while the popup is open and down otherwise.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.network.service.VendorShopService;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshBase;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.customerorder.adapter.MyOrderItemAdapter;
import com.pridezo.vendorShop.customerorder.bean.OrderListEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyOrderListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.listOrder)
    PullToRefreshListView listOrder;
    private ListView mListView;
    private OrderTitlePopupWindow orderTitlePopupWindow;
    private MyOrderItemAdapter adapter;
    /**
     * The next page to request; it starts at 1, is reset to 1 by every fresh load, and advances on
     * each reply except an empty first page.
     */
    public int pageNum = 1;
    /**
     * The status filter, which is the popup position chosen last; it defaults to 0 and is sent as
     * orderStatus.
     */
    public int type;
    private Drawable drawableTop;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("我的订单");
        setViewStyle();
        handleTitile();
    }

    private void handleTitile() {
        // throttleFirst ignores further title taps within one second of the first, and doOnNext
        // builds the popup once, on the first tap, before subscribe shows it.
        addDisposable(RxView.clicks(tvTitle).throttleFirst(1L, TimeUnit.SECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Turns the arrow up while the popup is open.
                setFilterBitmap(true);
                if (orderTitlePopupWindow == null) {
                    orderTitlePopupWindow = new OrderTitlePopupWindow(viewTitleLine);
                    orderTitlePopupWindow.creatNewListPopup();
                    orderTitlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            // Any dismissal of the popup turns the arrow back down.
                            setFilterBitmap(false);
                        }
                    }).setOnItemClickListener(new OrderTitlePopupWindow.OnClickListener() {
                        @Override
                        public void onClick(int pos, String txt) {
                            // Position 0 restores the default title and any other position shows
                            // the chosen text; the list then refreshes from the top with the new
                            // filter.
                            type = pos;
                            setTitleString(pos == 0 ? "我的订单" : txt);
                            listOrder.doPullRefreshing(true, 0L);
                        }
                    });
                }
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                orderTitlePopupWindow.showAsDropDown();
            }
        }));
        // Starts the first pull-down refresh as soon as the screen opens, with type 0.
        listOrder.doPullRefreshing(true, 0L);
    }

    /**
     * @param isUp   true 加载更多
     * @param status 订单状态
     */
    private void requestList(final int status, final boolean isUp) {
        listOrder.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
        final RequestParams params = new RequestParams();
        // E.g. filter 2 on the third page sends orderStatus "2" and pageNum "3".
        params.put("orderStatus", String.valueOf(status));
        params.put("pageNum", String.valueOf(pageNum));
        VendorShopService service = RequestManager.getInstance().getVendorShopService();
        Observable<String> observable = service.orderList(params.create());
        RequestManager.getInstance().post(observable, "", new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String code) {
                // Both refresh indicators are ended because this reply serves either pull
                // direction.
                listOrder.onPullDownRefreshComplete();
                listOrder.onPullUpRefreshComplete();
                OrderListEntity bean = JsonUtils.object(json, OrderListEntity.class);
                // When checkNull flags the first page's list, the list is hidden and tvTips shown;
                // any other reply, even an empty later page, is appended and advances pageNum.
                if (pageNum <= 1 && CheckUtil.checkNull(bean.getOrderList())) {
                    listOrder.setVisibility(View.GONE);
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    List<OrderListEntity.OrderListBean> list = bean.getOrderList();
                    // E.g. once page 1 arrives pageNum becomes 2, so the next pull-up asks for
                    // page 2.
                    pageNum++;
                    adapter.addListBottom(list);
                }
            }

            @Override
            public void requestFail(String url, String json, int i, String s) {
                listOrder.onPullDownRefreshComplete();
                listOrder.onPullUpRefreshComplete();
                // pageNum is left unchanged on failure, so retrying asks for the same page again.
                ToastAlone.showToast(getBaseContext(), s, Toast.LENGTH_SHORT);
            }
        });
        // Fresh loads clear the old rows here, once the request has been started; pull-ups keep
        // them so the reply is appended below.
        if (!isUp) {
            adapter.clearList();
        }
    }

    private void setViewStyle() {
        setFilterBitmap(false);
        tvTitle.setCompoundDrawablePadding(DensityUtils.dip2px(this, 5));
        // More rows load only through the pull-up gesture, not automatically when scrolling
        // reaches the end.
        listOrder.setScrollLoadEnabled(false);
        listOrder.setPullLoadEnabled(true);
        mListView = listOrder.getRefreshableView();
        // The adapter can ask for a full reload, which restarts at page 1 with the current filter.
        adapter = new MyOrderItemAdapter(mContext, new MyOrderItemAdapter.MyOrderItemListener() {
            @Override
            public void refreshList() {
                pageNum = 1;
                requestList(type, false);
            }
        });
        mListView.setAdapter(adapter);
        // setDivider(null) resets the divider height, so the 40 px height must be set afterwards;
        // with no divider drawn it leaves a 40 px gap between rows.
        mListView.setDivider(null);
        mListView.setDividerHeight(40);
        mListView.setSelector(R.color.gray4);
        mListView.setCacheColorHint(getResources().getColor(R.color.gray6));
        mListView.setVerticalScrollBarEnabled(false);//隐藏滚动条
        //设置ListView的OverScroll模式
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Pull gestures on the list call onPullDownToRefresh and onPullUpToRefresh below.
        listOrder.setOnRefreshListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            // Code 23 reloads page 1 of the current filter; other codes are ignored.
            case 23:
                pageNum = 1;
                requestList(type, false);
                break;
        }
    }

    /**
     * @param type true 展开  false   折叠
     */
    public void setFilterBitmap(boolean type) {
        // true selects the up arrow for an open popup and false the down arrow.
        drawableTop = ContextCompat.getDrawable(this, type ? R.mipmap.ic_order_choose_up : R.mipmap.ic_order_choose_down);
        // Bounds must be set because setCompoundDrawables draws the drawable at its own bounds,
        // unlike the WithIntrinsicBounds variant.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawableTop, null);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always starts again from page 1 and clears the list.
        pageNum = 1;
        requestList(type, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Keeps pageNum, so this fetches the page after the last one loaded, and isUp true keeps
        // the existing rows.
        requestList(type, true);
    }
}
