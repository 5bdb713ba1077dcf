package com.pridezo.vendorShop.base;

import android.os.Bundle;

import com.pridezo.vendorShop.base.html.AbsWebViewActivity;

/**
 * Shows the web page given in the Bundle extra "url".
 */
public class BaseWebActivity extends AbsWebViewActivity {

    private String url;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected void initViewsAndEvents() {
        // AbsWebViewActivity sets up the page after this; the title follows the page's title.
    }

    @Override
    protected String getLoadUrl() {
        return url;
    }
}
