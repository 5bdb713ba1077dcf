/*
 * Shows a paged product list that can be filtered by a search keyword and by category tabs.
 * Startup wires the views, shows the loading state and requests the category list; this activity
 * is itself the listener for that request, and on success it builds the tabs and loads the first
 * page. goodsPageList reads three shared fields (goodsName, pageNum, martCategoryId) as its query.
 * Search, tab selection, pull-down and cancel reset pageNum to 1 before loading, while pull-up
 * keeps it so the next page is appended. Row taps open the detail or order screen, the scan button
 * opens the capture screen, and two event-bus codes close the activity.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshBase;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.MyTabLayout;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.adapter.ProductListAdapter;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.ProductBean;
import com.pridezo.vendorShop.customerorder.bean.ThirdMartCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, RequestListener {
    @Bind(R.id.loadingTag)
    LinearLayout loadingTag;
    @Bind(R.id.tvTips)
    TextView tvTips;
    @Bind(R.id.listProduct)
    PullToRefreshListView listProduct;
    @Bind(R.id.edGoodsName)
    EditText edGoodsName;
    @Bind(R.id.imgbtnScan)
    ImageButton imgbtnScan;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.imgBtnClose)
    ImageButton imgBtnClose;
    @Bind(R.id.tabLayout)
    MyTabLayout tabLayout;

    private ProductListAdapter adapter;
    private ListView mListView;
    /**
     * Next page to request, counted from 1; it is reset to 1 for a fresh query and advanced only
     * after a page is appended.
     */
    public int pageNum = 1;
    /**
     * Search keyword sent with every page request; it is null until a search or cancel sets it,
     * and cancel sets it to an empty string.
     */
    public String goodsName;
    /**
     * Category filter; it stays 0 until a tab is selected, then holds that tab's category id.
     */
    private int martCategoryId = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_list;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class draws the loading and error states over this view.
        return loadingTag;
    }

    @Override
    protected void initViewsAndEvents() {
        // setViewStyle runs first because it creates the adapter that the later request callbacks
        // write into.
        setViewStyle();
        showLoading("");
        thirdMartCategoryHaveGoods();
    }

    private void thirdMartCategoryHaveGoods() {
        // The reply arrives at this activity's own requestSuccess or requestFail, which match it
        // by url.
        CustomerOrderApi.thirdMartCategoryHaveGoods(this);
    }

    /**
     * 获取商品列表
     *
     */
    private void goodsPageList() {
        // Each call sends the current fields. On success, page 1 clears the adapter first. If page
        // 1 comes back empty, a tip is shown (a search message when goodsName is non-empty,
        // otherwise the common empty text) and pageNum stays 1. Otherwise pageNum advances and the
        // rows are appended. Example: pageNum 1 returns 10 items, so the list is cleared, 10 rows
        // are added and pageNum becomes 2, which the next pull-up requests.
        CustomerOrderApi.goodsPageList(goodsName, pageNum, martCategoryId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                try {
                    // Both pull indicators are ended first, so they stop even when parsing fails
                    // below.
                    ProductListActivity.this.complete();
                    tvTips.setVisibility(View.GONE);
                    JSONObject object = new JSONObject(json);
                    // The page rows sit under the pageList key of the reply.
                    String pageList = object.optString("pageList");
                    List<ProductBean> productBeans = JsonUtils.json2List(pageList, ProductBean.class);
                    if (pageNum == 1) {
                        adapter.clearList();
                        // Emptiness is checked only on the first page; for a later page the
                        // counter still advances after the append.
                        if (CheckUtil.checkNull(productBeans)) {
                            tvTips.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(goodsName)) {
                                tvTips.setText("未搜索到相关内容");
                            } else {
                                tvTips.setText(R.string.common_empty_msg);
                            }
                            return;
                        }
                    }
                    pageNum++;
                    adapter.addListBottom(productBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // pageNum is left unchanged, so pulling again asks for the same page.
                ProductListActivity.this.complete();
                ToastAlone.showToast(getBaseContext(), msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Both indicators are ended because the code does not track which pull started the load.
     */
    private void complete() {
        listProduct.onPullDownRefreshComplete();
        listProduct.onPullUpRefreshComplete();
    }

    private void setViewStyle() {
        tvCancel.setVisibility(View.GONE);
        tvCancel.setOnClickListener(this);
        imgBtnClose.setOnClickListener(this);
        // More rows load only when the user pulls up, not automatically on scroll.
        listProduct.setScrollLoadEnabled(false);
        listProduct.setPullLoadEnabled(true);

        mListView = listProduct.getRefreshableView();
        // Both row callbacks pass the row's city, standard and goods ids to the next screen.
        adapter = new ProductListAdapter(mContext, new ProductListAdapter.ProductListListener() {
            @Override
            public void buy(ProductBean bean) {
                Bundle b = new Bundle();
                b.putString(IntentKey.CITYID, bean.cityId);
                b.putString(IntentKey.STANDARDID, bean.goodsStandardId);
                b.putString(IntentKey.GOODSID, bean.goodsId);
                // Only the buy path adds this flag; the detail screen gets the three ids alone.
                b.putBoolean("isGasMall", true);
                readyGo(FillOrderActivity.class, b);
            }

            @Override
            public void gotoProductDetail(ProductBean bean) {
                Bundle b = new Bundle();
                b.putString(IntentKey.CITYID, bean.cityId);
                b.putString(IntentKey.STANDARDID, bean.goodsStandardId);
                b.putString(IntentKey.GOODSID, bean.goodsId);
                readyGo(ProductDetailActivity.class, b);
            }
        });
        mListView.setAdapter(adapter);
        // Removing the divider drawable and then setting a height of 20 leaves a plain gap between
        // rows.
        mListView.setDivider(null);
        mListView.setDividerHeight(20);
        mListView.setSelector(R.color.gray4);
        mListView.setCacheColorHint(getResources().getColor(R.color.gray6));
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listProduct.setOnRefreshListener(this);
        imgbtnScan.setOnClickListener(this);
        edGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String edGoodsNameStr = edGoodsName.getText().toString();
                if (edGoodsNameStr.length() > 0) {
                    tvCancel.setVisibility(View.VISIBLE);
                    imgBtnClose.setVisibility(View.VISIBLE);
                    imgbtnScan.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    imgBtnClose.setVisibility(View.GONE);
                    imgbtnScan.setVisibility(View.VISIBLE);
                }
            }
        });
        edGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed; returning false for any other action leaves it
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before searching so the results are not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    String edtStr = edGoodsName.getText().toString();
                    // An empty field shows a toast, sends no request and keeps the previous
                    // goodsName.
                    if (edtStr.length() > 0) {
                        goodsName = edtStr;
                        pageNum = 1;
                        goodsPageList();
                    } else {
                        showToast("请输入输入商品名称");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索框点击取消时需刷新页面
     */
    private void clearSearch() {
        pageNum = 1;
        goodsName = "";
        goodsPageList();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            // Codes 19 and 24 both close this screen; any other code is ignored.
            case 19:
            case 24:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Restarting at page 1 makes the success handler clear the old rows.
        pageNum = 1;
        goodsPageList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNum is kept, so the page after the last appended one is requested.
        goodsPageList();
    }

    @Override
    public void onClick(View view) {
        // The base class handling runs first, then this screen's buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvCancel:
            case R.id.imgBtnClose:
                clearSearch();
                // goodsName is now an empty string, so this empties the field, and the text
                // watcher then brings back the scan button.
                edGoodsName.setText(goodsName);
                break;
            case R.id.imgbtnScan:
                Bundle bundle = new Bundle();
                // The scan type is passed as the string "1".
                bundle.putString("scanType", String.valueOf(1));
                readyGo(CaptureActivity.class, bundle);
                break;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void requestSuccess(String url, String json, String msg) {
        if (VendorShopHttpConstants.OrderPath.THIRD_MART_CATEGORY_HAVE_GOODS.equals(url)) {
            hideLoading();
            try {
                JSONObject object = new JSONObject(json);
                String result = object.optString("result");
                // Tab positions index into this list, so the titles are added in the same order.
                final List<ThirdMartCategoryBean> thirdMartCategoryBeans = JsonUtils.json2List(result, ThirdMartCategoryBean.class);
                List<String> titles = new ArrayList<>();
                // A null list means no tabs, and goods load with martCategoryId left at 0.
                if (thirdMartCategoryBeans != null) {
                    for (ThirdMartCategoryBean categoryBean : thirdMartCategoryBeans) {
                        titles.add(categoryBean.martCategoryName);
                    }

                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tabLayout.setTitle(titles);
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // The selected tab's position picks its category from the list
                            // captured above, and the list restarts at page 1.
                            martCategoryId = thirdMartCategoryBeans.get(tab.getPosition()).martCategoryId;
                            pageNum = 1;
                            goodsPageList();
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    tabLayout.setVisibility(View.VISIBLE);
                    // The first page loads with the current category right after the tabs are set
                    // up.
                    goodsPageList();
                } else {
                    goodsPageList();
                    tabLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFail(String url, String json, int typeCode, String msg) {
        if (VendorShopHttpConstants.OrderPath.THIRD_MART_CATEGORY_HAVE_GOODS.equals(url)) {
            hideLoading();
            showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading("");
                    thirdMartCategoryHaveGoods();
                }
            });
        }
    }
}
