/*
 * Hosts the web page of an extension service inside a WebView and tracks its navigation. The page
 * URL comes from the ExtendServiceBean in the extras, with the stored businessId appended as a
 * Base64 query parameter. InnerWebViewClient records the first and latest URLs and an error flag.
 * After each finished load it shows either the page or the error panel. InnerWebViewChromeClient
 * drives a thin progress bar and copies page titles into the title bar. Back navigation uses the
 * recorded URLs, and page scripts can close the activity through a JavaScript bridge.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.customerorder.bean.ExtendServiceBean;

/**
 * 扩展服务的入口Activity
 */
public class ExtendServiceActivity extends BaseActivity {

    @Bind(R.id.baseweb_webview)
    protected WebView mWebView;
    @Bind(R.id.tvLoadFail)
    TextView tvLoadFail;
    @Bind(R.id.btnLoadAgain)
    Button btnLoadAgain;
    @Bind(R.id.llLoadError)
    LinearLayout llLoadError;
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.llPbWrapper)
    LinearLayout llProgressbar;
    private ProgressBar progressbar;
    private String mCurrentPage;
    private String mFirstPage;
    private ExtendServiceBean extendServiceBean;
    /**
     * This flag is cleared after the first onPageStarted, so mFirstPage keeps the first URL that
     * began loading and later loads never overwrite it.
     */
    private boolean isFirstVisit=true;
    /**
     * The error callbacks set this flag during a load. onPageFinished reads it to choose between
     * the page and the error panel, then resets it.
     */
    private boolean isErrror=false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The bean must be present, because initData and initViewsAndEvents both dereference it.
        extendServiceBean = (ExtendServiceBean) extras.getSerializable("ExtendServiceBean");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_baseweb;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        btnLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry first shows the modal progress and hides both the page and the error
                // panel. onPageFinished later closes the progress and decides which of the two to
                // reveal.
                CustomProgress.openprogress(ExtendServiceActivity.this, "   正在加载中，请稍后...");
                mWebView.setVisibility(View.GONE);
                llLoadError.setVisibility(View.GONE);
                String source = Sphelper.getInstance().getString("businessId") + "_ECEJ";
                // This is Base64 of businessId + "_ECEJ", without line breaks. For example, "12"
                // gives "12_ECEJ", which encodes to "MTJfRUNFSg==".
                String businessId = Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);

                mWebView.loadUrl(extendServiceBean.getVisitUrl()+"?businessId="+businessId);
                // The element with classes c60_fbar_buoy and ng-isolate-scope is hidden in
                // onPageFinished once the new page has loaded.

            }
        });

    }

    /**
     * 初始化视图数据
     */
    private void initData() {

        //  webview回退，提供js调用的类
        mWebView.addJavascriptInterface(new BackFinish(this), "ecejVendor");
        // The clients are installed before the first loadUrl below, so that load's onPageStarted
        // is the one that records mFirstPage.
        mWebView.setWebChromeClient(new InnerWebViewChromeClient());
        mWebView.setWebViewClient(new InnerWebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        // The user agent is set to its own current value, which leaves it unchanged.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString());
        webSettings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, every load, including retries, is fetched from the network instead
        // of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        //禁止放大缩小
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);

        String source = Sphelper.getInstance().getString("businessId") + "_ECEJ";
        String businessId = Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
        // This uses the same URL as the retry button, so the two must stay in step.
        mWebView.loadUrl(extendServiceBean.getVisitUrl()+"?businessId="+businessId);

        // The bar is built in code with full width and a height of 8 pixels, at x and y 0. It is
        // then placed inside llProgressbar above the page.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 8 , 0, 0));
        progressbar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_states));

        llProgressbar.addView(progressbar);


    }

    /**
     * 重写返回键方法
     */
    @Override
    public void onBackPressed() {

        backByUrl();
    }

    /**
     * 根据URL判定回退到哪个页面
     */
    protected void backByUrl() {

        // The screen closes if either URL is unknown or the page is already the first one;
        // otherwise it steps back through WebView history. For example, with first page A, current
        // page B and history present, it goes back to A. Once A finishes loading, mCurrentPage
        // equals mFirstPage, and the next back press closes the screen.
        if (TextUtils.isEmpty(mFirstPage)// 未读取到第一页的URL
                // 或第一页的URL与当前页面的URL一致
                || mFirstPage.equals(mCurrentPage)
                // 或未读取到当前页面的URL
                || TextUtils.isEmpty(mCurrentPage)) {
            // 直接结束该页面
            ExtendServiceActivity.this.finish();
        } else {
            // 如果web里存在历史记录
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                ExtendServiceActivity.this.finish();
            }
        }

    }

    /**
     * WebViewClient实现了很多有用的回调方法，可以监听一些WebView的状态
     * 例如：onPageStarted页面开始加载的时候调用 onPageFinished页面加载完毕的时候调用
     */
    class InnerWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Only the first start is stored. A retry reloads the same URL but does not replace
            // it, because isFirstVisit stays false.
            if (isFirstVisit) {
                ExtendServiceActivity.this.mFirstPage = url;//保存第一个页面
                isFirstVisit=false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // This runs after both successful and failed loads, so the modal progress opened by a
            // retry is closed here.
            CustomProgress.closeprogress();
            // mCurrentPage is updated even after a failed load, so backByUrl compares against the
            // last URL that finished, whether or not it succeeded.
            ExtendServiceActivity.this.mCurrentPage = url;
            progressbar.setVisibility(View.GONE);

            // On failure the page is hidden, the error panel is shown, and the flag is reset so
            // the next load starts without it.
            if (isErrror){
                mWebView.setVisibility(View.GONE);
                llLoadError.setVisibility(View.VISIBLE);
                isErrror=false;
            }else{
                mWebView.setVisibility(View.VISIBLE);
                llLoadError.setVisibility(View.GONE);
                // Hides the first element that has both classes c60_fbar_buoy and ng-isolate-scope.
                // The script ends in void(0), so its value does not replace the page.
                view.loadUrl("javascript:document.getElementsByClassName('c60_fbar_buoy ng-isolate-scope')[0].style.display='none';void(0);");
            }
            super.onPageFinished(view, url);
        }

        /**
         * 第二个参数errorCode：Webkit定义的错误号。
         第四个参数failingUrl：发生错误的url。
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This variant sets the flag without checking which frame failed, and it closes the
            // modal progress.
            isErrror=true;
            CustomProgress.closeprogress();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A failed sub-resource such as an image does not switch to the error panel; only a
            // main-frame failure does. The progress is closed in either case.
            if (request.isForMainFrame()) {
                isErrror=true;
            }
            CustomProgress.closeprogress();
        }


        //http错误
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error responses clear the flag, so a page that comes back with an error status
            // is still shown instead of the error panel.
            isErrror=false;
            CustomProgress.closeprogress();
        }
    }

    /**
     * WebChromeClient处理一些对话框，颜色选择器，对js消息的响应
     */
    class InnerWebViewChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
            // Each received page title replaces the title set from the bean in initViewsAndEvents.
            ExtendServiceActivity.this.setTitleString(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides. Below that, it is shown again if hidden and set to the value:
            // 40 fills 40 of the default maximum of 100.
            if (newProgress == 100) {
                // 隐藏进度条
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
     * Page scripts see this object as ecejVendor. Only methods marked with JavascriptInterface,
     * here finishPage, can be called from JavaScript.
     */
    private final class BackFinish {

        private Context mContext;

        public BackFinish(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public boolean finishPage() {
            // Closes the activity; the calling script receives false as the result.
            ExtendServiceActivity.this.finish();
            return false;
        }
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The bean's function name is the first title. onReceivedTitle replaces it once the page
        // reports its own title.
        setTitleString(extendServiceBean.getFunctionName());

    }

}
