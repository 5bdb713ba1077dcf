/*
 * Attaches and releases AllOrderFrag's two views: bind looks up listAllOrder and tvNoOrder by id
 * in the source and casts them onto the target's fields, and unbind sets both fields back to null.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;

public class AllOrderFrag$$ViewBinder<T extends AllOrderFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are looked up as required views, and the quoted text names the field concerned if
    // the lookup or cast fails.
    view = (View) finder.findRequiredView(source, R.id.listAllOrder, "field 'listAllOrder'");
    target.listAllOrder = (PullToRefreshListView) finder.castView(view, R.id.listAllOrder, "field 'listAllOrder'");
    view = (View) finder.findRequiredView(source, R.id.tvNoOrder, "field 'tvNoOrder'");
    target.tvNoOrder = (TextView) finder.castView(view, R.id.tvNoOrder, "field 'tvNoOrder'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these is why AllOrderFrag's callbacks check listAllOrder for null before touching
    // it.
    target.listAllOrder = null;
    target.tvNoOrder = null;
  }
}
