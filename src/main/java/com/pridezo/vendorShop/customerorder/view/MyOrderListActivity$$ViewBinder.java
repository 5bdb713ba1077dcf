/*
 * Binds MyOrderListActivity's title divider, tips text and pull-to-refresh order list by id from a
 * source and stores them on the target; unbind sets the same three fields to null.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class MyOrderListActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
    // viewTitleLine is a plain View, so it is stored without going through castView's type check.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.listOrder, "field 'listOrder'");
    target.listOrder = finder.castView(view, R.id.listOrder, "field 'listOrder'");
  }

  @Override
  public void unbind(T target) {
    target.viewTitleLine = null;
    target.tvTips = null;
    target.listOrder = null;
  }
}
