/*
 * Shows the vendor's goods whose status is "2" in a pull-to-refresh list, with the same flow as
 * GoodsOnSaleFrag. Setup shows loading, builds the adapter, starts getUTShelfGoods and configures
 * the list, and both pull directions reload. A successful response refills the adapter and posts
 * sale and shelf counts on the EventBus. A failure hides the list behind an error view whose click
 * retries. Unlike the on-sale screen, the success path does not return early when the view is
 * gone. Instead, each access to listUTSelf is null-checked while the adapter and events are still
 * updated.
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

public class GoodsUTShelfFrag extends BaseFragment {
    /**
     * Filled by GoodsUTShelfFrag$$ViewBinder and reset to null on unbind, so callbacks test it
     * before each use.
     */
    @Bind(R.id.listUTSelf)
    PullToRefreshListView listUTSelf;
    MyGoodsAdapter adapter;

    private ListView mListView;
    /**
     * Sent as goodsStatus and passed to MyGoodsAdapter, so the request and the row display agree
     * on one status value.
     */
    public final static String GOODS_STATE = "2";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_under_the_shelf;
    }

    @Override
    protected View getLoadingTargetView() {
        return listUTSelf;
    }

    @Override
    protected void initViewsAndEvents() {
        showLoading(getString(R.string.common_loading_message));
        // The adapter exists before the request is issued, so the success callback can always
        // clear and refill it.
        adapter = new MyGoodsAdapter(mContext, GOODS_STATE);
        getUTShelfGoods();
        listUTSelf.setPullLoadEnabled(false);
        listUTSelf.setScrollLoadEnabled(true);
        listUTSelf.setPullLoadEnabled(false);
        mListView = listUTSelf.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setDividerHeight(3);
        mListView.setSelector(R.color.gray4);
        // Only this screen sets a cache colour hint, taken from the gray6 colour resource.
        mListView.setCacheColorHint(getResources().getColor(R.color.gray6));
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Both directions reload the full list: the only parameter is goodsStatus and success
        // clears the adapter first, so pull-up never appends a further page.
        listUTSelf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getUTShelfGoods();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getUTShelfGoods();
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * 获得下架商品
     */
    public void getUTShelfGoods() {
        RequestParams rsParams = new RequestParams();
        rsParams.put("goodsStatus", GOODS_STATE);
        Observable<String> loginObservable = RequestManager.getInstance().getVendorShopService().getGoodsList(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.GET_GOODS_LIST, new RequestListener() {

            @Override
            public void requestSuccess(String requestUrl, String responseJson, String message) {
                // Restores a list hidden by requestFail. The null check lets a response after
                // onDestroyView skip the view while still updating the adapter.
                if (listUTSelf != null && listUTSelf.getVisibility() == View.GONE) {
                    listUTSelf.setVisibility(View.VISIBLE);
                }
                hideLoading();
                try {
                    JSONObject json = new JSONObject(responseJson);
                    // getString throws JSONException when "goods" is absent. The catch then skips
                    // clearList, so earlier rows remain and no counts are posted.
                    String goodsListJson = json.getString("goods");
                    // A missing saleCount or shelfCount reads as 0 through optInt.
                    int saleCount = json.optInt("saleCount");
                    int shelfCount = json.optInt("shelfCount");
                    List<MyGoodsBean> datas = (List<MyGoodsBean>) JsonUtils.object(goodsListJson, new TypeToken<List<MyGoodsBean>>() {
                    }.getType());
                    // A null result from JsonUtils is treated as an empty list, so count becomes 0
                    // and the empty state appears.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    int count = datas.size();
                    adapter.clearList();
                    // Example: 10 items only hide the footer, 2 items hide the empty state and the
                    // footer, and 0 items show the empty state and hide the footer.
                    if (count >= 6) {
                        if (listUTSelf != null) {
                            listUTSelf.setFooterGone();
                        }
                    } else {
                        if (count == 0) {
                            showEmpty("未查到相关内容");
                        } else {
                            hideEmpty();
                        }
                        if (listUTSelf != null) {
                            listUTSelf.setFooterGone();
                        }
                    }
                    // The rows are added after clearList, so the adapter holds exactly this
                    // response's goods.
                    adapter.addListBottom(datas);
                    // Codes 3 and 4 carry the sale and shelf counts. This fragment's empty
                    // eventComming does nothing with them.
                    EventBus.getDefault().post(new EventCenter(3, saleCount));
                    EventBus.getDefault().post(new EventCenter(4, shelfCount));
                } catch (JSONException e) {
                    // A malformed body is only printed, and loading was already hidden before
                    // parsing.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String requestUrl, String responseJson, int resultCode, String message) {
                hideLoading();
                // The server message is shown both as a toast and in the error view. The retry
                // click repeats the request with the loading state restored.
                ToastAlone.showToast(getActivity(), message, Toast.LENGTH_SHORT);
                if (listUTSelf != null) {
                    listUTSelf.setVisibility(View.GONE);
                }
                showError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(mContext.getString(R.string.common_loading_message));
                        getUTShelfGoods();
                    }
                });
            }
        });
    }

    @Override
    public void hideLoading() {
        // The base loading state and both pull indicators end together, since either response path
        // may follow a pull gesture.
        super.hideLoading();
        if (listUTSelf != null) {
            listUTSelf.onPullDownRefreshComplete();
            listUTSelf.onPullUpRefreshComplete();
        }
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, and eventComming is empty, so this screen posts count events but acts on
        // none itself.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the base teardown nulls listUTSelf, which the outstanding callbacks
        // check.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
