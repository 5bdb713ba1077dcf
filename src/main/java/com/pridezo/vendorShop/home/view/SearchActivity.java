/*
 * Goods search screen: the user picks a status filter from a drop-down popup under tvChooseSearch,
 * types text, and presses the keyboard search action to fetch goods matching both. onEditorAction
 * checks the input and calls getSearchResult. That method posts the status and search value, then
 * fills a fresh MyGoodsAdapter from the "goods" array of the response, or shows the empty or error
 * view. strSearchType and strSearchValue are the state read by every request, and changing the
 * filter hides the list until the next search. The filter arrow points up while the popup is open
 * and is reset down when it closes.
 */
package com.pridezo.vendorShop.home.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.home.view.adapter.MyGoodsAdapter;
import com.pridezo.vendorShop.home.view.bean.MyGoodsBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品搜索
 */

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @Bind(R.id.tvChooseSearch)
    TextView tvChooseSearch;

    @Bind(R.id.edtSearch)
    ClearEditText edtSearch;

    @Bind(R.id.tvCancel)
    TextView tvCancel;

    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;

    @Bind(R.id.listSearch)
    PullToRefreshListView listSearch;  // 下拉布局

    /**
     * Inner ListView of listSearch; it is set in initViewsAndEvents and must exist before
     * getSearchResult swaps its adapter.
     */
    private ListView mListView;   // 展示布局
    /**
     * Replaced on every search so that its status matches strSearchType at request time.
     */
    MyGoodsAdapter adapter;
    /**
     * Only "1" and "2" are ever assigned, by the popup's two options in onClick.
     */
    String strSearchType = "1";   // 搜索类型 （商品状态（1：出售中；2：已下架））
    /**
     * Null until the first accepted search; it is set from the edit text only after isSearchAction
     * passes, then reused by retries and refresh callbacks.
     */
    String strSearchValue;        // 搜索值
    /**
     * Reloaded by each setFilterBitmap call rather than kept per arrow state.
     */
    Drawable drawableTop;

    /**
     * Created anew each time the filter label is tapped; popupDismiss nulls it, but dismissal from
     * the content touch listener leaves the old instance set.
     */
    private PopupWindow popupWindow;

    /**
     * Get intent bundle
     *
     * @param extras
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Get activity content view xml
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * get the loading target view
     *
     * @return the loading tearget view can visibility change
     */
    @Override
    protected View getLoadingTargetView() {
        return listSearch;
    }

    /**
     * Init ui views and add events here
     */
    @Override
    protected void initViewsAndEvents() {
        // The label starts from the on-sale string and the arrow points down, in line with the
        // default strSearchType.
        tvChooseSearch.setText(R.string.act_search_on_sale_txt);
        setFilterBitmap(false);
        initListener();
        // Initial empty adapter so the list has one before any search; getSearchResult replaces
        // it.
        adapter = new MyGoodsAdapter(mContext, strSearchType);

        // 关闭下拉刷新
        listSearch.setPullRefreshEnabled(false);
        listSearch.setPullLoadEnabled(false);
        listSearch.setScrollLoadEnabled(false);
        // The settings below apply to the inner ListView, not to the pull-to-refresh wrapper.
        mListView = listSearch.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        // setDivider(null) resets the divider height, so the height of 3 must be set after it.
        mListView.setDividerHeight(3);
        mListView.setSelector(R.color.gray4);
        mListView.setCacheColorHint(getResources().getColor(R.color.gray6));
        mListView.setVerticalScrollBarEnabled(false);

        // 取消listView滑动阴影效果
        mListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);

        // Both directions rerun the same full search with the current filter and text; there is no
        // paging.
        listSearch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getSearchResult();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getSearchResult();
            }
        });

    }

    /**
     * 根据条件查询商品
     */
    public void getSearchResult() {
        // Loading is shown first; hideLoading in either callback also ends any pull refresh.
        showLoading(getString(R.string.common_loading_message));
        // The new adapter takes the filter in force now, and swapping it in empties the list while
        // the request runs.
        mListView.setAdapter(adapter = new MyGoodsAdapter(mContext, strSearchType));
        final RequestParams rsParams = new RequestParams();
        // Sent keys: goodsStatus ("1" or "2") and searchValue from the last accepted input.
        rsParams.put("goodsStatus", strSearchType);
        rsParams.put("searchValue", strSearchValue);

        // The observable is only built here; post delivers it and calls back one of the two
        // listener methods.
        Observable<String> loginObservable = RequestManager.getInstance()
                .getVendorShopService().getGoodsList(rsParams.create());

        RequestManager.getInstance().post(loginObservable,
                VendorShopHttpConstants.Paths.GET_GOODS_LIST, new RequestListener() {
                    @Override
                    public void requestSuccess(String methtodName, String responseInfo, String message) {
                        // A filter change or an earlier failure may have hidden the list, so it is
                        // shown again before it is filled.
                        if (listSearch.getVisibility() == View.GONE) {
                            listSearch.setVisibility(View.VISIBLE);
                        }
                        hideLoading();
                        try {
                            // Only the "goods" member is read; if it is missing, a JSONException
                            // is thrown and the empty view is shown.
                            String jsonGoodsList = new JSONObject(responseInfo).getString("goods");
                            List<MyGoodsBean> goodsEntityList = JsonUtils.object(
                                    jsonGoodsList, new TypeToken<List<MyGoodsBean>>() {
                                    }.getType());
                            // A null parse result counts as no goods, so the size checks below
                            // still work.
                            if (goodsEntityList == null) {
                                goodsEntityList = new ArrayList<>();
                            }
                            int dataSize = goodsEntityList.size();
                            adapter.clearList();
                            // Worked cases: 8 goods leaves the empty view untouched, 3 goods hides
                            // it, and 0 goods shows the empty message. Every branch hides the
                            // footer.
                            if (dataSize >= 6) {
                                listSearch.setFooterGone();
                            } else {
                                // 判断是否屏幕为空
                                if (dataSize == 0) {
                                    showEmpty("\u672a\u67e5\u5230\u76f8\u5173\u5185\u5bb9");
                                } else {
                                    hideEmpty();
                                }
                                listSearch.setFooterGone();
                            }
                            // Appended right after clearList, so the adapter holds exactly this
                            // response.
                            adapter.addListBottom(goodsEntityList);

                        } catch (JSONException e) {
                            // A malformed response is logged and then treated like an empty
                            // result.
                            e.printStackTrace();
                            showEmpty("\u672a\u67e5\u5230\u76f8\u5173\u5185\u5bb9");
                        }

                    }

                    @Override
                    public void requestFail(String methtodName, String responseInfo, int code, String message) {
                        // On failure the list is hidden and the error view takes its place;
                        // clicking it retries with the same filter and text.
                        hideLoading();
                        ToastAlone.showToast(SearchActivity.this, message, Toast.LENGTH_SHORT);
                        if (listSearch != null) {
                            listSearch.setVisibility(View.GONE);
                        }
                        showError(message, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoading(mContext.getString(R.string.common_loading_message));
                                getSearchResult();
                            }
                        });
                    }
                });


    }

    /**
     * Also completes both pull states, so a refresh indicator stops whenever loading ends after
     * success or failure.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        listSearch.onPullDownRefreshComplete();
        listSearch.onPullUpRefreshComplete();
    }

    /**
     * 事件监听
     */
    private void initListener() {
        // The activity itself handles these clicks and the popup options, all dispatched by id in
        // onClick.
        tvChooseSearch.setOnClickListener(this);
        edtSearch.setOnEditorActionListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Click the View
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The superclass handler runs first so base click handling still applies.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvChooseSearch:  // 选择筛选状态
                // Order matters: arrow up, popup built, then changeArrow, which needs the
                // popupWindow that showNewListPopup just created.
                setFilterBitmap(true);
                showNewListPopup();
                changeArrow();
                break;
            case R.id.tvSearchOnSale:
                // Choosing a status only updates state and the label; nothing is refetched, so the
                // list stays hidden until the next search.
                strSearchType = "1";
                tvChooseSearch.setText("\u51fa\u552e\u4e2d");
                popupDismiss();

                listSearch.setVisibility(View.GONE);
                break;
            case R.id.tvSearchUTShelf:
                // Status "2" also makes the next adapter show the off-shelf tag on each row.
                strSearchType = "2";
                tvChooseSearch.setText("\u5df2\u4e0b\u67b6");
                popupDismiss();

                listSearch.setVisibility(View.GONE);
                break;
            case R.id.tvCancel:  // 取消
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 改变筛选图片状态
     */
    private void changeArrow() {
        // Registered after the popup is shown; it resets the arrow however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // pop window dismiss reset arrow state image
                setFilterBitmap(false);
            }
        });
    }

    /**
     * Resets the arrow even when no popup exists; only a showing popup is dismissed and its
     * reference dropped.
     */
    public void popupDismiss() {
        setFilterBitmap(false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void showNewListPopup() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_search, null);

        // Both options route to this activity's onClick through their ids.
        TextView tvSearchOnSale = (TextView) contentView.findViewById(R.id.tvSearchOnSale);
        TextView tvSearchUTShelf = (TextView) contentView.findViewById(R.id.tvSearchUTShelf);

        tvSearchOnSale.setOnClickListener(this);
        tvSearchUTShelf.setOnClickListener(this);

        // Full-size and focusable, so the popup covers the screen below the anchor and takes input
        // until it is dismissed.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);

        // The background is set twice, here and after the touch listener; the later call replaces
        // this one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // This fires for touches that the option views do not take, and it dismisses the popup
        // without nulling popupWindow. Returning false leaves the event unconsumed by this
        // listener.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dismiss popupview when the mask layout be clicked
                if (popupWindow != null && popupWindow.isShowing()) {
                    setFilterBitmap(false);
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.showAsDropDown(tvChooseSearch);
    }

    public void setFilterBitmap(boolean isArrowUp) {
        // The drawable is reloaded on each call and needs explicit bounds, because
        // setCompoundDrawables does not size it.
        drawableTop = ContextCompat.getDrawable(this, isArrowUp ? R.mipmap.ic_order_choose_up : R.mipmap.ic_order_choose_down);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tvChooseSearch.setCompoundDrawables(null, null, drawableTop, null);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a query; blank input shows a toast instead.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (isSearchAction()) {
                strSearchValue = edtSearch.getText().toString();
                getSearchResult();
            }
        }
        // Returns true for every action id, so the editor event always counts as handled.
        return true;
    }

    /**
     * 搜索内容为空时提示并返回false
     *
     * @return 是否可以搜索
     */
    public boolean isSearchAction() {
        // Thanks to trim, whitespace-only text such as "  " gives false. The caller then stores
        // the untrimmed text, so "  abc " is sent with its spaces.
        boolean isSearch = true;

        if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            isSearch = false;
            ToastAlone.showToastShort(SearchActivity.this, "\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0\u6216\u8005\u7269\u6599\u53f7");
            return isSearch;
        }
        return isSearch;
    }
}
