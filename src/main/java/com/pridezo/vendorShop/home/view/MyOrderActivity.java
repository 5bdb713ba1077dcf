/*
 * Shows the user's orders in a paged list that can be filtered by status. Setup requests page 1,
 * and getOrderData posts status, pageNum and pageSize: a success fills the shared adapter and
 * decides whether scrolling may load another page, and a failure hides the list and offers a
 * retry. Tapping the title bar builds a popup of four filters, and picking one changes STATE and
 * restarts paging through freshData. pageNum, STATE, choicePosition and popupWindow are shared
 * between these callbacks, so each request reads whatever they hold when it is sent.
 */
package com.pridezo.vendorShop.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshBase;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.home.view.adapter.MyOrderAdapter;
import com.pridezo.vendorShop.home.view.bean.MyOrderBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的订单
public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.imgBtnBack)
    ImageButton imgBtnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.viewLine)
    View viewLine;
    @Bind(R.id.listOrder)
    PullToRefreshListView listOrder;
    @Bind(R.id.reTitle)
    RelativeLayout reTitle;

    /**
     * Holds the rows from every page loaded so far; page 1 clears it and later pages append to it.
     */
    private MyOrderAdapter adapter;
    private ListView mListView;

    /**
     * Page to request next. It is set to 1 on pull-down refresh and on a filter change, and
     * advanced only after a reply with fewer items than count.
     */
    int pageNum = 1;
    /**
     * Status code sent with every request; "9" matches the first popup entry and is the starting
     * filter.
     */
    private String STATE = "9";
    /**
     * Kept as text because it is sent as a request parameter, and parsed to an int wherever it is
     * compared with counts.
     */
    private String pageSize = "30";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected View getLoadingTargetView() {
        return listOrder;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText(R.string.act_my_order_txt);
        // The title arrow starts in its closed, downward state.
        setFilterBitmap(false);
        showLoading(getString(R.string.common_loading_message));
        getOrderData(STATE);

        // Later pages come from loading on scroll to the list end, not from a pull-up gesture.
        listOrder.setPullLoadEnabled(false);
        listOrder.setScrollLoadEnabled(true);
        listOrder.setPullLoadEnabled(false);

        mListView = listOrder.getRefreshableView();
        adapter = new MyOrderAdapter(mContext);
        mListView.setAdapter(adapter);

        // With no divider drawable, the 40-pixel divider height leaves a blank gap between rows
        // instead of a line.
        mListView.setDivider(null);//去掉绿线
        mListView.setDividerHeight(40);
        mListView.setSelector(R.color.gray4);//去掉黄圈

        mListView.setCacheColorHint(getResources().getColor(R.color.gray6));
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        listOrder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
                // Resetting to page 1 makes the reply replace the rows rather than append to them,
                // and the list jumps back to the top.
                pageNum = 1;
                listOrder.getRefreshableView().setSelection(0);
                getOrderData(STATE);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载更多
                getOrderData(STATE);
            }
        });

        initListener();
    }

    /**
     * Sends the current paging state with the given status; on success it either replaces the rows
     * (page 1) or appends to them and sets the footer and has-more flag, and on failure it swaps
     * the list for an error view.
     */
    private void getOrderData(String status) {

        RequestParams rsParams = new RequestParams();
        rsParams.put("status", status);
        rsParams.put("pageNum", pageNum + "");
        rsParams.put("pageSize", pageSize);

        Observable<String> loginObservable = (RequestManager.getInstance().getVendorShopService().getOrderList(rsParams.create()));
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.GET_ORDER_LIST, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // The list may have been hidden by an earlier failure, so a success makes it
                // visible again.
                if (listOrder.getVisibility() == View.GONE) {
                    listOrder.setVisibility(View.VISIBLE);
                }
                hideLoading();
                JSONObject data;

                try {
                    data = new JSONObject(json);

                    // getString throws when "list" is missing, which skips every adapter change
                    // below; optInt gives 0 when "count" is missing.
                    String orderList = data.getString("list");
                    int count = data.optInt("count");

                    List<MyOrderBean> list = (List) JsonUtils.object(orderList, new TypeToken<List<MyOrderBean>>() {
                    }.getType());
                    // A null parse result is treated as an empty page, so size() and addListBottom
                    // still work.
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    int listSize = list.size();
                    // On page 1, a page of 6 or more rows shows the footer only when count is at
                    // least 30, so count 20 hides it and count 45 shows it. Fewer than 6 rows
                    // always hides the footer, and 0 rows shows the empty page.
                    if (pageNum == 1) {
                        adapter.clearList();
                        if (listSize >= 6) {
                            hideEmpty();
                            if (Integer.parseInt(pageSize) > count) {
                                listOrder.setHasMoreData(false);
                                listOrder.setFooterGone();
                            } else {
                                listOrder.setFooterVisible();
                            }
                        } else {
                            if (listSize == 0) {//数目为0,显示空数据页面
                                showEmpty("未查到相关内容");
                            } else {
                                hideEmpty();
                            }
                            listOrder.setFooterGone();
                        }
                    }
                    // Appends after the page-1 clear above, so a first page replaces the old rows
                    // and later pages extend them.
                    adapter.addListBottom(list);
                    // count is compared with the size of this page only. With count 45, page 1
                    // returns 30: pageNum becomes 2 and the footer shows. Page 2 returns 15:
                    // pageNum becomes 3, but 15 < 30 turns loading off. When listSize reaches
                    // count, loading is turned off and the footer hidden.
                    if (listSize < count) {
                        pageNum++;
                        listOrder.setHasMoreData(true);
                        listOrder.setFooterVisible();
                        if (listSize < Integer.parseInt(pageSize)) {
                            listOrder.setHasMoreData(false);
                            listOrder.setFooterGone();
                        }
                    } else {
                        listOrder.setHasMoreData(false);
                        listOrder.setFooterGone();
                    }
                    // One refresh covers both the clear and the append.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // Because the exception comes from the key lookups before the adapter is
                    // touched, the earlier rows stay on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // On failure the list is hidden and the error view's retry sends the same STATE
                // with the unchanged pageNum.
                hideLoading();
                ToastAlone.showToast(MyOrderActivity.this, msg, Toast.LENGTH_SHORT);
                listOrder.setVisibility(View.GONE);
                showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(mContext.getString(R.string.common_loading_message));
                        getOrderData(STATE);
                    }
                });
            }
        });
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        listOrder.onPullDownRefreshComplete();
        listOrder.onPullUpRefreshComplete();
    }

    private void initListener() {
        // The activity itself is the click listener; onClick below tells the two views apart by
        // id.
        reTitle.setOnClickListener(this);
        imgBtnBack.setOnClickListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.reTitle:
                // The order matters: showNewListPopup creates popupWindow, and changeArrow then
                // sets its dismiss listener on that new instance.
                setFilterBitmap(true);
                showNewListPopup();
                changeArrow();
                break;
            case R.id.imgBtnBack:
                finish();
                break;
            default:
                break;
        }
    }


    private void changeArrow() {
        // Whatever closes the popup, the arrow goes back down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setFilterBitmap(false);
            }
        });
    }

    /**
     * 下拉的图标
     */
    Drawable drawableTop;

    public void setFilterBitmap(boolean choiced) {
        drawableTop = ContextCompat.getDrawable(this, choiced ? R.mipmap.ic_order_choose_up : R.mipmap.ic_order_choose_down);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        // Puts the arrow to the right of the title text.
        tvTitle.setCompoundDrawables(null, null, drawableTop, null);
    }

    private PopupWindow popupWindow;
    /**
     * Kept across popups, so a reopened filter list highlights the last filter chosen.
     */
    int choicePosition = 0;

    /**
     * Builds a new popup on each call, listing the four filters with the current choice
     * highlighted, and shows it below viewLine.
     */
    public void showNewListPopup() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_order_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lvShow);
        ArrayList<String> filterNames = new ArrayList<>();
        filterNames.add("全部");
        filterNames.add("待取货");
        filterNames.add("已完成");
        filterNames.add("已取消");

        final MyAdapter myAdapter = new MyAdapter(MyOrderActivity.this, filterNames);
        listView.setAdapter(myAdapter);
        myAdapter.setSelectItem(choicePosition);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position maps to a status code and a title: 0 gives "9", 1 gives "0", 2 gives
                // "1" and 3 gives "2". The popup is closed before the reload starts.
                choicePosition = i;
                myAdapter.setSelectItem(i);
                myAdapter.notifyDataSetInvalidated();
                popupDismiss();
                switch (i) {
                    case 0:
                        STATE = "9";
                        freshData(STATE);
                        tvTitle.setText("我的订单");
                        break;
                    case 1:
                        STATE = "0";
                        freshData(STATE);
                        tvTitle.setText("待取货");
                        break;
                    case 2:
                        STATE = "1";
                        freshData(STATE);
                        tvTitle.setText("已完成");
                        break;
                    case 3:
                        STATE = "2";
                        freshData(STATE);
                        tvTitle.setText("已取消");
                        break;
                }
            }
        });
        // Full-screen and focusable; on Android N and later showAsDropDown shrinks the height to
        // the space below the anchor.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // A touch on the popup's content view closes it and returns false, so the touch is not
        // consumed; unlike popupDismiss, this leaves popupWindow set.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    setFilterBitmap(false);
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        showAsDropDown(popupWindow, viewLine);
    }

    public void showAsDropDown(PopupWindow popupWindow, View anchor) {
        // Sets the height to the distance from the anchor's bottom to the screen bottom, e.g. a
        // screen 1920 pixels tall with the anchor ending at 200 gives 1720.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Starts the given filter at page 1, with the old rows already gone.
     */
    public void freshData(String state) {
        adapter.clearList();
        // Cancels requests still in flight, so a late reply for the previous filter does not fill
        // the list.
        RequestManager.getInstance().cancelAll();
        pageNum = 1;
        // Setting the adapter again drops the old rows' scroll position, so the new filter's rows
        // show from the top, as a pull-down refresh shows them.
        mListView.setAdapter(adapter);
        showLoading(getString(R.string.common_loading_message));
        getOrderData(state);
    }

    /**
     * Lists the filter names and paints the row at selectItem in the highlight colors.
     */
    public class MyAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> mList;
        /**
         * -1 means that no row is highlighted until setSelectItem is called.
         */
        private int selectItem = -1;

        public MyAdapter(Context mContext, List<String> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class ViewHolder {
            public TextView textView;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates a row only when there is no recycled view; a recycled row reuses its holder
            // from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_show_choice, null);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.tvShowTxt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(mList.get(position).toString());


            // Every row gets both its background and its text color set, so a recycled row never
            // keeps the highlight from another position.
            if (position == selectItem) {
                convertView.setBackgroundColor(getResources().getColor(R.color.gray4));
                holder.textView.setTextColor(getResources().getColor(R.color.red1));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.white));
                holder.textView.setTextColor(getResources().getColor(R.color.gray1));
            }

            return convertView;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }
    }

    /**
     * Resets the arrow, then closes the popup and drops it, so later isShowing checks skip it
     * until showNewListPopup builds another.
     */
    public void popupDismiss() {
        setFilterBitmap(false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
