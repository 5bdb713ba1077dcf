/*
 * Binds the fragment's pull-to-refresh order list and its empty-state text by resource id, and
 * clears both on unbind, which DoneOrderFrag.onDestroyView triggers through ButterKnife.unbind.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;

public class DoneOrderFrag$$ViewBinder<T extends DoneOrderFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listAllOrder, "field 'listAllOrder'");
    target.listAllOrder = (PullToRefreshListView) finder.castView(view, R.id.listAllOrder, "field 'listAllOrder'");
    view = finder.findRequiredView(source, R.id.tvNoOrder, "field 'tvNoOrder'");
    target.tvNoOrder = (TextView) finder.castView(view, R.id.tvNoOrder, "field 'tvNoOrder'");
  }

  @Override
  public void unbind(T target) {
    // Nulling listAllOrder here is what the fragment's null checks on late callbacks rely on.
    target.listAllOrder = null;
    target.tvNoOrder = null;
  }
}
