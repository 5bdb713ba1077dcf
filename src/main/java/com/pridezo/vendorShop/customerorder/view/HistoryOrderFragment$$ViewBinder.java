/*
 * Fills HistoryOrderFragment's tvEmpty and lvOrderList from the layout by id, failing when either
 * is absent; unbind nulls both so the fragment holds no views after teardown.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class HistoryOrderFragment$$ViewBinder<T extends HistoryOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvEmpty = finder.castView((View)finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'"), R.id.tvEmpty, "field 'tvEmpty'");
    target.lvOrderList = finder.castView((View)finder.findRequiredView(source, R.id.lvOrderList, "field 'lvOrderList'"), R.id.lvOrderList, "field 'lvOrderList'");
  }

  @Override
  public void unbind(T target) {
    target.tvEmpty = null;
    target.lvOrderList = null;
  }
}
