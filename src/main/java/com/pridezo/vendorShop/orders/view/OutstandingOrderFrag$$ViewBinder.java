/*
 * Binds OutstandingOrderFrag's pull-to-refresh list and its empty-state text from the fragment's
 * view, failing if either id is absent. unbind nulls both fields; the fragment calls it from
 * onDestroyView.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class OutstandingOrderFrag$$ViewBinder<T extends OutstandingOrderFrag> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.listAllOrder, "field 'listAllOrder'");
		target.listAllOrder = finder.castView(view, R.id.listAllOrder, "field 'listAllOrder'");
		view = finder.findRequiredView(source, R.id.tvNoOrder, "field 'tvNoOrder'");
		target.tvNoOrder = finder.castView(view, R.id.tvNoOrder, "field 'tvNoOrder'");
	}

	@Override public void unbind(T target) {
		target.listAllOrder = null;
		target.tvNoOrder = null;
	}
}
