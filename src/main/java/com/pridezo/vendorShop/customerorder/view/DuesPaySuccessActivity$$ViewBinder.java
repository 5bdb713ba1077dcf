/*
 * Binds the seven view fields of DuesPaySuccessActivity from a layout source and releases them
 * again. bind looks up each id as a required view and then casts it to the field's declared type.
 * unbind sets the same fields back to null, so the activity no longer holds its views after
 * unbinding.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class DuesPaySuccessActivity$$ViewBinder<T extends DuesPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast on the same id. The quoted text names the field, so a
   * missing or mistyped view is reported against that field. Each pair writes a different field,
   * so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvPayMode, "field 'tvPayMode'");
    target.tvPayMode = finder.castView(view, R.id.tvPayMode, "field 'tvPayMode'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvHome, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tvHome, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.tvDuesDetail, "field 'tvDuesDetail'");
    target.tvDuesDetail = finder.castView(view, R.id.tvDuesDetail, "field 'tvDuesDetail'");
  }

  /**
   * This method mirrors bind: every field assigned there is nulled here, so a field added to one
   * list must also be added to the other.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.title = null;
    target.tvPayMode = null;
    target.tvMoney = null;
    target.tvHome = null;
    target.tvDuesDetail = null;
  }
}
