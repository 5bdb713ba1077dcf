/*
 * Binds the six view fields of ExtendServiceActivity from a layout source and clears them again.
 * bind finds each id as a required view and casts it to the field's type. unbind nulls the same
 * six fields.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class ExtendServiceActivity$$ViewBinder<T extends ExtendServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The field names do not always match the ids: mWebView comes from baseweb_webview and
   * llProgressbar from llPbWrapper, and the messages use the field names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.baseweb_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tvLoadFail, "field 'tvLoadFail'");
    target.tvLoadFail = finder.castView(view, R.id.tvLoadFail, "field 'tvLoadFail'");
    view = finder.findRequiredView(source, R.id.btnLoadAgain, "field 'btnLoadAgain'");
    target.btnLoadAgain = finder.castView(view, R.id.btnLoadAgain, "field 'btnLoadAgain'");
    view = finder.findRequiredView(source, R.id.llLoadError, "field 'llLoadError'");
    target.llLoadError = finder.castView(view, R.id.llLoadError, "field 'llLoadError'");
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.llPbWrapper, "field 'llProgressbar'");
    target.llProgressbar = finder.castView(view, R.id.llPbWrapper, "field 'llProgressbar'");
  }

  /**
   * This method must list exactly the fields assigned in bind, so adding a binding means adding
   * its reset here too.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.tvLoadFail = null;
    target.btnLoadAgain = null;
    target.llLoadError = null;
    target.imgbtnBack = null;
    target.llProgressbar = null;
  }
}
