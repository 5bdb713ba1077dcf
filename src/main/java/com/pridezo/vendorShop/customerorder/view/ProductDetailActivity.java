/*
 * Shows one product's details: pictures in a swipeable pager, name, promo text, price, activity
 * label, standard name, an HTML description, attribute and notice lists, and a buy button. The
 * goods, city and standard ids come from the launch extras and drive a single detail request, sent
 * at start, on pull-to-refresh and on retry after an error. requestSuccess parses the JSON reply,
 * fills each section from the first standard in the list, then enables or greys out buying from
 * stock and city status. The description lives in a WebView that is destroyed before each rebuild
 * and when the screen is destroyed. Buying opens the order form and closes this screen.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ViewDataUtils;
import com.pridezo.vendorShop.common.widgets.GoTopScrollView;
import com.pridezo.vendorShop.common.widgets.ListViewForScrollView;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.customerorder.adapter.GoodsImgTextAdapter;
import com.pridezo.vendorShop.customerorder.adapter.ShowImageViewPagerAdapter;
import com.pridezo.vendorShop.customerorder.adapter.StoreTipDataAdapter;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.customerorder.bean.ProductDetailsBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 功能:商品详情
 */
public class ProductDetailActivity extends BaseActivity implements RequestListener {

    /**
     * Views filled by the matching ViewBinder from these layout ids; they are null before bind
     * runs and after unbind.
     */
    @Bind(R.id.pcfl)
    PtrClassicFrameLayout pcfl;
    @Bind(R.id.scGoTop)
    GoTopScrollView scGoTop;
    @Bind(R.id.btnToTop)
    ImageView btnToTop;
    @Bind(R.id.viewTitleLine)
    View viewTitleLine;
    @Bind(R.id.vpShowPhoto)
    ViewPager vpShowPhoto;
    @Bind(R.id.tvIndicator)
    TextView tvIndicator;
    @Bind(R.id.rlShowPhoto)
    RelativeLayout rlShowPhoto;
    @Bind(R.id.tvGoodsIntroduce)
    TextView tvGoodsIntroduce;
    @Bind(R.id.tvAd)
    TextView tvAd;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvOrginPrice)
    TextView tvOrginPrice;
    @Bind(R.id.tvActiveLabel)
    TextView tvActiveLabel;
    @Bind(R.id.tvStandardName)
    TextView tvStandardName;
    @Bind(R.id.llAddGoodsImages)
    LinearLayout llAddGoodsImages;
    @Bind(R.id.lvNorms)
    ListViewForScrollView lvNorms;
    @Bind(R.id.llNormsLayout)
    LinearLayout llNormsLayout;
    @Bind(R.id.lvTip)
    ListViewForScrollView lvTip;
    @Bind(R.id.llTipsLayout)
    LinearLayout llTipsLayout;
    @Bind(R.id.btnBuy)
    Button btnBuy;
    /**
     * Kept so setGoodsSellType can mark the pictures after setHeadImgList has built it; null until
     * a reply with pictures arrives.
     */
    private ShowImageViewPagerAdapter showImageViewPagerAdapter;
    /**
     * This id and the two below are read from the launch extras, sent unchanged with every detail
     * request and forwarded to the order form.
     */
    private String goodsId;
    /**
     * The current description WebView, created by setWebView and set back to null by
     * destroyWebView.
     */
    private WebView mWebView;
    /**
     * Handed to the notice adapter before its rows are added; this class leaves it as the empty
     * string.
     */
    private String mHotLine = "";
    private String cityId;
    private String goodsStandardId;
    /**
     * Remembered so a refill can remove the previous listener before adding a new one; otherwise
     * listeners would pile up, each writing the counter with its own picture count.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_details;
    }

    /**
     * Hands the scroll view to the base class as the area used for the states shown by showLoading
     * and showError.
     */
    @Override
    protected View getLoadingTargetView() {
        return scGoTop;
    }

    /**
     * The ids are read with getString, so a missing key leaves the field null and null is what the
     * request sends.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsId = extras.getString(IntentKey.GOODSID);
        cityId = extras.getString(IntentKey.CITYID);
        goodsStandardId = extras.getString(IntentKey.STANDARDID);
    }

    /**
     * Prepares the screen before any data arrives: a square photo area, the back-to-top button, a
     * hidden buy button and pull-to-refresh. It then sends the first request under a loading
     * state.
     */
    @Override
    protected void initViewsAndEvents() {
        setTitleString("商品详情");
        // Makes the picture area a square as wide as the screen; a 1080 px wide display gives 1080
        // x 1080.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlShowPhoto.getLayoutParams();
        int width = DensityUtils.getDisplayWidth(mContext);
        layoutParams.width = width;
        layoutParams.height = width;
        rlShowPhoto.setLayoutParams(layoutParams);

        scGoTop.setScrollListener(btnToTop);
        viewTitleLine.setVisibility(View.GONE);
        // Buy stays hidden until a reply succeeds, so it cannot be tapped before a product is
        // loaded.
        btnBuy.setVisibility(View.GONE);
        btnBuy.setOnClickListener(this);
        // Pulling down resends the same request; requestSuccess and requestFail both call
        // refreshComplete to end the pull state.
        pcfl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                goodDetails();
            }

        });
        pcfl.setLastUpdateTimeRelateObject(this);
        // Lets a new pull start as soon as the last one ends, and ignores sideways drags so that
        // swiping the picture pager does not start a refresh.
        pcfl.setEnabledNextPtrAtOnce(true);
        pcfl.disableWhenHorizontalMove(true);

        showLoading("");
        goodDetails();
    }

    /**
     * Sends the detail request with this activity as listener; the reply returns through
     * requestSuccess or requestFail, keyed by the GOOD_DETAILS path.
     */
    private void goodDetails() {
        CustomerOrderApi.goodDetails(goodsId, cityId, goodsStandardId, this);
    }

    /**
     * Does nothing when CheckUtil.checkNull reports the list as null, leaving any earlier pictures
     * in place. With one picture the counter is hidden; otherwise it starts at 1/size.
     */
    @SuppressLint("SetTextI18n")
    public void setHeadImgList(List<String> skuPictureList) {
        if (!CheckUtil.checkNull(skuPictureList)) {
            final int size = skuPictureList.size();
            if (size == 1) {
                tvIndicator.setVisibility(View.GONE);
            } else {
                tvIndicator.setVisibility(View.VISIBLE);
                tvIndicator.setText("1/" + size);
            }
            // A new adapter on each fill replaces the previous pictures entirely.
            showImageViewPagerAdapter = new ShowImageViewPagerAdapter(mContext, skuPictureList);
            vpShowPhoto.setAdapter(showImageViewPagerAdapter);
            if (mPageChangeListener != null) {
                vpShowPhoto.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Maps any page index onto the real pictures so the counter stays within
                    // 1..size; with size 3, page 31 gives index 1 and the text 2/3.
                    int index = position % size;
                    tvIndicator.setText((index + 1) + "/" + size);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            vpShowPhoto.addOnPageChangeListener(mPageChangeListener);
            // Starts at page size*10, a multiple of size, which maps to the first picture; with
            // size 3 it starts at 30, shown as 1/3. A single picture stays on page 0.
            if (size > 1) {
                vpShowPhoto.setCurrentItem(size * 10);
            }
        }
    }

    /**
     * Sets the picture overlay code. It resets to -1, then sets 0 when stock is zero, then 1 when
     * cityGoodsStatus is zero, so the later check wins: stock 0 with status 0 ends at 1. Skipped
     * when no picture adapter has been built yet.
     */
    public void setGoodsSellType(ProductDetailsBean goodsDetailEntity, ProductDetailsBean.Standard goodStandardsBean) {
        if (showImageViewPagerAdapter != null) {
            showImageViewPagerAdapter.setmTip(-1);
            if (goodStandardsBean.stock == 0) {
                showImageViewPagerAdapter.setmTip(0);
            }
            int goodsStatus = goodsDetailEntity.cityGoodsStatus;
            if (goodsStatus == 0) {
                showImageViewPagerAdapter.setmTip(1);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter center) {

    }

    /**
     * Runs the base handler first. For the buy button it passes the three ids plus isGasMall true
     * to FillOrderActivity.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnBuy:
                Bundle bundle = new Bundle();
                bundle.putString(IntentKey.CITYID, cityId);
                bundle.putString(IntentKey.STANDARDID, goodsStandardId);
                bundle.putString(IntentKey.GOODSID, goodsId);
                bundle.putBoolean("isGasMall", true);
                readyGo(FillOrderActivity.class, bundle);
                // Closes this screen, so going back from the order form does not return here.
                finish();
                break;
        }
    }

    /**
     * Handles only the detail path, with key1 carrying the JSON body. hideLoading and
     * refreshComplete run before parsing, so the loading state and the pull header end whatever
     * the parse result.
     */
    @Override
    public void requestSuccess(String key, String key1, String msg) {
        if (VendorShopHttpConstants.OrderPath.GOOD_DETAILS.equals(key)) {
            hideLoading();
            pcfl.refreshComplete();
            btnBuy.setVisibility(View.VISIBLE);
            // A null parse result shows a toast. A parsed object with no standards leaves the old
            // content, although the buy button has already been made visible.
            ProductDetailsBean goodsDetailEntity = JsonUtils.object(key1, ProductDetailsBean.class);
            if (goodsDetailEntity != null) {
                if (goodsDetailEntity.standardList != null && goodsDetailEntity.standardList.size() > 0) {
                    // Only the first standard is shown; any further entries in standardList are
                    // not used here.
                    ProductDetailsBean.Standard goodStandardsBean = goodsDetailEntity.standardList.get(0);
                    setHeadImgList(goodStandardsBean.goodsSKUPictureList);
                    setGoodsSellType(goodsDetailEntity, goodStandardsBean);
                    tvGoodsIntroduce.setText(goodStandardsBean.skuName);
                    tvAd.setText(goodStandardsBean.goodsPromotionSubhead);
                    setTotalPrice(goodStandardsBean);
                    setActiveLabel(goodStandardsBean.activityTag);
                    tvStandardName.setText(goodStandardsBean.standardName);
                    setPictureTextDetails(goodStandardsBean.pictureTextDetails);
                    // An empty materialList passes null, which setNorms treats as having no
                    // attributes and so hides the section. Otherwise only the first material's
                    // attributes are listed.
                    setNorms(goodStandardsBean.materialList.isEmpty() ? null
                            : goodStandardsBean.materialList.get(0).materialAttributeList);
                    setTips(goodStandardsBean.orderNotes);
                    // Uses the same conditions as setGoodsSellType: zero stock or zero city status
                    // greys out and disables the button. Any other values restore the red
                    // background and enable it, undoing an earlier disabled state after a refresh.
                    if (goodStandardsBean.stock == 0 || goodsDetailEntity.cityGoodsStatus == 0) {
                        btnBuy.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                        btnBuy.setEnabled(false);
                    } else {
                        btnBuy.setBackgroundResource(R.drawable.shape_btn_bg_red1);
                        btnBuy.setEnabled(true);
                    }
                }
            } else {
                showToast("接口异常");
            }
        }

    }

    /**
     * Ends the loading state and the pull header, then shows the message with a retry that repeats
     * the full loading-plus-request cycle.
     */
    @Override
    public void requestFail(String key, String boby, int showType, String msg) {
        if (VendorShopHttpConstants.OrderPath.GOOD_DETAILS.equals(key)) {
            hideLoading();
            pcfl.refreshComplete();
            showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading("");
                    goodDetails();
                }
            });
        }

    }


    /**
     * Shows the effective price from calcActPrice. When it differs from the SKU price, it also
     * shows the SKU price with a yen sign and strike-through. With flag 1, act price 9.90 and SKU
     * price 12.00, it shows 9.90 plus a struck ¥12.00. The check compares strings, so 12.0 and
     * 12.00 count as different.
     */
    @SuppressLint("SetTextI18n")
    private void setTotalPrice(ProductDetailsBean.Standard goodStandardsBean) {
        String inputPrice = calcActPrice(goodStandardsBean);
        String orginPrice = goodStandardsBean.goodsSKUPrice;
        ViewDataUtils.setPriceFonts(tvPrice, inputPrice);
        if (inputPrice.equals(orginPrice)) {
            tvOrginPrice.setVisibility(View.GONE);
        } else {
            tvOrginPrice.setVisibility(View.VISIBLE);
            tvOrginPrice.setText("\u00a5" + orginPrice);
            tvOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Uses the activity price only when goodsSKUActFlag is exactly 1; any other flag falls back to
     * goodsSKUPrice. It is static and reads only its argument.
     */
    public static String calcActPrice(ProductDetailsBean.Standard goodStandardsBean) {
        String inputPrice;
        if (goodStandardsBean.goodsSKUActFlag == 1) {
            inputPrice = goodStandardsBean.goodsSKUActPrice;
        } else {
            inputPrice = goodStandardsBean.goodsSKUPrice;
        }
        return inputPrice;
    }

    /**
     * Hides the label for null or empty text and shows it otherwise; the text is set in both
     * cases.
     */
    public void setActiveLabel(String activeLabel) {
        tvActiveLabel.setVisibility(TextUtils.isEmpty(activeLabel) ? View.GONE : View.VISIBLE);
        tvActiveLabel.setText(activeLabel);

    }

    /**
     * Null or empty HTML hides the description block. Otherwise the old WebView is destroyed
     * before a new one is added, so the block holds one WebView after each refresh.
     */
    public void setPictureTextDetails(String pictureTextDetails) {
        if (TextUtils.isEmpty(pictureTextDetails)) {
            llAddGoodsImages.setVisibility(View.GONE);
        } else {
            destroyWebView();
            setWebView();
            llAddGoodsImages.setVisibility(View.VISIBLE);
            // The HTML is passed as plain UTF-8 text, with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, pictureTextDetails, "text/html", "UTF-8", null);
        }

    }

    /**
     * Creates the WebView in code and adds it to the description block with full width, content
     * height and 10 dp side margins. The settings enable JavaScript and DOM storage, skip the
     * cache, fit wide pages to the screen and turn zoom off. Each call adds another view, so any
     * earlier one has to be destroyed first.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        mWebView = new WebView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dip2px(mContext, 10), 0, DensityUtils.dip2px(mContext, 10), 0);
        llAddGoodsImages.addView(mWebView, params);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
    }

    /**
     * Tears down the WebView before the base class runs its own destroy steps.
     */
    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    /**
     * Detaches the WebView from the block before destroying it, then sets the field to null so a
     * later call, such as onDestroy after a refresh, does nothing.
     */
    public void destroyWebView() {
        if (mWebView != null) {
            llAddGoodsImages.removeView(mWebView);
            mWebView.removeAllViews();//移除所有webview,防止内存泄露
            mWebView.destroy();//彻底摧毁中内置的浏览器
            mWebView = null;
            System.gc();//垃圾回收
        }
    }

    /**
     * Fills the attribute list through a fresh adapter on each call, or hides the whole block when
     * CheckUtil.checkNull reports the list as null.
     */
    public void setNorms(List<ProductDetailsBean.Standard.Material.MaterialAttribute> materialAttributes) {
        if (!CheckUtil.checkNull(materialAttributes)) {
            llNormsLayout.setVisibility(View.VISIBLE);
            GoodsImgTextAdapter adapter = new GoodsImgTextAdapter(mContext);
            lvNorms.setAdapter(adapter);
            // Rows are added only after the adapter is attached to the list.
            adapter.addListBottom(materialAttributes);
        } else {
            llNormsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same show-or-hide pattern for order notes; the hotline is set on the adapter
     * before the notes are added.
     */
    public void setTips(List<String> orderNotes) {
        if (!CheckUtil.checkNull(orderNotes)) {
            llTipsLayout.setVisibility(View.VISIBLE);
            StoreTipDataAdapter tipDataAdapter = new StoreTipDataAdapter(mContext);
            lvTip.setAdapter(tipDataAdapter);
            tipDataAdapter.setmHotline(mHotLine);
            tipDataAdapter.addListBottom(orderNotes);
        } else {
            llTipsLayout.setVisibility(View.GONE);
        }

    }
}
