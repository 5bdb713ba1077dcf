/*
 * Copies the web view, the progress-bar wrapper and the title bar found by id in the source onto
 * the activity's fields, and nulls them on unbind; each lookup uses findRequiredView, so a layout
 * lacking any of the three ids fails at bind time instead of leaving a field null.
 */
package com.pridezo.vendorShop.base.html;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class AbsWebViewActivity$$ViewBinder<T extends AbsWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.baseweb_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.llPbWrapper, "field 'llProgressbar'");
    target.llProgressbar = finder.castView(view, R.id.llPbWrapper, "field 'llProgressbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.llProgressbar = null;
    target.title = null;
  }
}
