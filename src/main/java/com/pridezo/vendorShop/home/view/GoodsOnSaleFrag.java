/*
 * Shows the vendor's goods whose status is "1" in a pull-to-refresh list. initViewsAndEvents shows
 * loading, creates the adapter, starts getMyOnSaleGoods and configures the list, and pull-down and
 * pull-up both call the same request again. On success the callback refills the adapter and posts
 * the sale and shelf counts on the EventBus. On failure it hides the list and shows an error with
 * a retry. hideLoading also ends both pull indicators, and onDestroyView unbinds, nulling
 * listOnSale, which the callbacks check before touching the view.
 */
package com.pridezo.vendorShop.home.view;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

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
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.home.view.adapter.MyGoodsAdapter;
import com.pridezo.vendorShop.home.view.bean.MyGoodsBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsOnSaleFrag extends BaseFragment {

    /**
     * Assigned by GoodsOnSaleFrag$$ViewBinder and nulled again on unbind, so it may be null when a
     * late response arrives.
     */
    @Bind(R.id.listOnSale)
    PullToRefreshListView listOnSale;
    MyGoodsAdapter adapter;

    private ListView mListView;
    /**
     * One value serves both as the goodsStatus request parameter and as the adapter's mode, so the
     * query and the row display stay consistent.
     */
    public final static String GOODS_STATE = "1";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_on_sale;
    }

    @Override
    protected View getLoadingTargetView() {
        return listOnSale;
    }

    @Override
    protected void initViewsAndEvents() {
        showLoading(getString(R.string.common_loading_message));
        // The adapter is created before the request starts, so the success callback always has an
        // adapter to clear and fill.
        adapter = new MyGoodsAdapter(mContext, GOODS_STATE);
        getMyOnSaleGoods();
        listOnSale.setPullLoadEnabled(false);
        listOnSale.setScrollLoadEnabled(true);
        listOnSale.setPullLoadEnabled(false);
        mListView = listOnSale.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setDividerHeight(3);
        mListView.setSelector(R.color.gray4);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Both gestures reload the whole list: the request carries only goodsStatus and success
        // clears the adapter before adding, so pull-up replaces rows instead of appending a page.
        listOnSale.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMyOnSaleGoods();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMyOnSaleGoods();
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * 获取已上架商品数据
     *
     */
    private void getMyOnSaleGoods() {
        RequestParams rsParams = new RequestParams();
        rsParams.put("goodsStatus", GOODS_STATE);
        Observable<String> loginObservable = RequestManager.getInstance().getVendorShopService().getGoodsList(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.GET_GOODS_LIST, new RequestListener() {

            @Override
            public void requestSuccess(String requestUrl, String responseJson, String message) {
                // After onDestroyView the binder has nulled the list, so a late response returns
                // here without touching the view, the adapter or the loading state.
                if (listOnSale == null) {
                    return;
                }
                // Reverses the GONE set by requestFail, so a successful retry or refresh shows the
                // list again.
                if (listOnSale.getVisibility() == View.GONE) {
                    listOnSale.setVisibility(View.VISIBLE);
                }
                hideLoading();
                try {
                    JSONObject json = new JSONObject(responseJson);
                    String goodsListJson = json.optString("goods");
                    // optInt gives 0 when a count is absent, so the posted counts are never
                    // missing.
                    int saleCount = json.optInt("saleCount");
                    int shelfCount = json.optInt("shelfCount");
                    List<MyGoodsBean> datas = (List<MyGoodsBean>) JsonUtils.object(goodsListJson, new TypeToken<List<MyGoodsBean>>() {
                    }.getType());
                    // A null parse result counts as no goods, which leads to the empty state
                    // below.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    int count = datas.size();
                    adapter.clearList();
                    // Example: 8 items only hides the footer, 3 items hide the empty state and the
                    // footer, and 0 items show the empty state and hide the footer.
                    if (count >= 6) {
                        listOnSale.setFooterGone();
                    } else {
                        if (count == 0) {
                            showEmpty("未查到相关内容");
                        } else {
                            hideEmpty();
                        }
                        listOnSale.setFooterGone();
                    }
                    adapter.addListBottom(datas);
                    // The counts are posted as event codes 3 and 4 after the list is refilled.
                    // This fragment's own eventComming ignores them.
                    EventBus.getDefault().post(new EventCenter(3, saleCount));
                    EventBus.getDefault().post(new EventCenter(4, shelfCount));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String requestUrl, String responseJson, int resultCode, String message) {
                hideLoading();
                // The toast and the error view both show the server message. Retry puts the
                // loading state back and repeats the same request.
                ToastAlone.showToast(getActivity(), message, Toast.LENGTH_SHORT);
                if (listOnSale != null) {
                    listOnSale.setVisibility(View.GONE);
                }
                showError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(mContext.getString(R.string.common_loading_message));
                        getMyOnSaleGoods();
                    }
                });
            }
        });
    }

    @Override
    public void hideLoading() {
        // Both refresh indicators are ended here, because a pull-triggered request reaches
        // hideLoading from both the success and the failure path.
        super.hideLoading();
        if (listOnSale != null) {
            listOnSale.onPullDownRefreshComplete();
            listOnSale.onPullUpRefreshComplete();
        }
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, and eventComming has an empty body, so this fragment only posts events
        // and does nothing with incoming ones.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unbinding runs before the base teardown and nulls listOnSale, which the pending request
        // callbacks rely on.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
