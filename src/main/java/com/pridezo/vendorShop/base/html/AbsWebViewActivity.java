/*
 * Base screen that shows one page in a WebView: a subclass supplies the address through
 * getLoadUrl, and onCreate loads it, exposes the JavaScript bridge, installs the two inner
 * clients, configures settings and attaches a thin horizontal progress bar. The view client
 * records the first address that starts loading and the last one that finished, while the chrome
 * client mirrors the page title and load progress into the screen. Back presses compare those two
 * recorded addresses to choose between stepping back in the web history and closing the activity.
 * The bound views are used only after super.onCreate returns, so they must be non-null by then.
 */
package com.pridezo.vendorShop.base.html;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.CallUtil;

/**
 * 类说明：将webView作为app的一个基础页面来使用，要求一般情况下继承此类
 *
 */
public abstract class AbsWebViewActivity extends BaseActivity {

    @Bind(R.id.baseweb_webview)
    protected WebView mWebView;

    @Bind(R.id.llPbWrapper)
    LinearLayout llProgressbar;

    @Bind(R.id.title)
    RelativeLayout title;

    /**
     * 类说明:滚动条
     */
    private ProgressBar progressbar;

    /**是否第一次访问webview, 默认为true*/
    private boolean isFirstVisit = true;
    private String mFirstPage;
    private String mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLoadUrl is called twice; a null or empty result is turned into an empty string before
        // loading.
        mWebView.loadUrl(TextUtils.isEmpty(getLoadUrl()) ? "" : getLoadUrl());
        // Page scripts reach the JsInteractor methods through a global object with this name.
        mWebView.addJavascriptInterface(new JsInteractor(AbsWebViewActivity.this), "ECEJ_JSWB");//JS交互
        mWebView.setWebChromeClient(new InnerWebViewChromeClient());//设置WebChromeClient类
        mWebView.setWebViewClient(new InnerWebViewClient());//设置WebViewClient类
        WebSettings webSettings = mWebView.getSettings();   //获取设置WebView参数的类
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置是否从缓存中加载             LOAD_NO_CACHE不从缓存加载
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);//关闭内置缩放控件

        // Created in code rather than in the layout: full width and 8 pixels high, styled by the
        // app's progress drawable.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        progressbar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_states));

        // The bar lives inside the bound wrapper, so hiding the bar collapses it without touching
        // the wrapper.
        llProgressbar.addView(progressbar);
    }

    /**
     * 类说明:内部webview客户端 实现了wevVide的四个消息回调函数
     */
    class InnerWebViewClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // isFirstVisit flips only once, so mFirstPage keeps the very first address started and
            // is never overwritten by later navigation.
            if (isFirstVisit) {
                mFirstPage = url;
                isFirstVisit = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Updated on every finished load, so it always holds the page most recently completed;
            // backByUrl compares it with mFirstPage.
            mCurrentPage = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only tel: links are consumed and handed to CallUtil; every other address returns
            // false and loads inside this WebView.
            if (url.startsWith("tel:")) {
                CallUtil.webViewCall(mContext, url);
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Before the first page has started, the framework default decides; afterwards only
            // tel: links are consumed (result true), and all other links load in place.
            boolean result = true;
            if (!isFirstVisit) {
                String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 and above the address is read from the request's Uri.
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                if (url.startsWith("tel:")) {
                    CallUtil.webViewCall(mContext, url);
                }
                result = url.startsWith("tel:");
            } else {
                result = super.shouldOverrideUrlLoading(view, request);
            }
            return result;
        }
    }

    /**
     * 类说明:内部WebChromeClient
     */
    class InnerWebViewChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleString(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Progress 100 hides the bar; any lower value shows it again if hidden and sets the
            // value, so each new load makes it reappear.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 方法说明:获取需要加载的url
     *
     * @return
     */
    protected abstract String getLoadUrl();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_baseweb;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back never goes to the default activity handling; backByUrl decides instead.
        backByUrl();
    }

    protected void backByUrl(){
        // Closes at once when no first page was recorded, nothing has finished loading, or the
        // current page is the first one. Example: first page A, user moved to B, so mFirstPage is
        // A and mCurrentPage is B, and the WebView steps back if its history allows.
        if (TextUtils.isEmpty(mFirstPage) ||
                mFirstPage.equals(mCurrentPage) ||
                TextUtils.isEmpty(mCurrentPage)) {
            backLogic();
        }else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Reached when the user is past the first page but the WebView has no history;
            // backLogic finishes, and RESULT_OK is then set whatever the login state.
            backLogic();
            setResult(RESULT_OK);
            finish();
        }

    }
    /**
     * A logged-in user leaves with RESULT_OK; otherwise the activity finishes without setting a
     * result here.
     */
    private void backLogic(){
        if (VendorShopApplication.getInstance().isLogined()) {
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

}
