/*
 * Connects OrderManagementActivity's five view fields (three tab buttons, the button row and the
 * fragment frame) to views in the activity's view hierarchy, and releases them again. bind looks
 * up each id in source with findRequiredView, which fails when the id is missing, then castView
 * casts the view to the field's declared type. unbind sets the same five fields back to null so
 * the activity stops holding those views.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class OrderManagementActivity$$ViewBinder<T extends OrderManagementActivity> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.btnAllOrder, "field 'btnAllOrder'");
		target.btnAllOrder = finder.castView(view, R.id.btnAllOrder, "field 'btnAllOrder'");
		view = finder.findRequiredView(source, R.id.btnOutstandingOrder, "field 'btnOutstandingOrder'");
		target.btnOutstandingOrder = finder.castView(view, R.id.btnOutstandingOrder, "field 'btnOutstandingOrder'");
		view = finder.findRequiredView(source, R.id.btnCompletedOrder, "field 'btnCompletedOrder'");
		target.btnCompletedOrder = finder.castView(view, R.id.btnCompletedOrder, "field 'btnCompletedOrder'");
		view = finder.findRequiredView(source, R.id.llOrderManagement, "field 'llOrderManagement'");
		target.llOrderManagement = finder.castView(view, R.id.llOrderManagement, "field 'llOrderManagement'");
		view = finder.findRequiredView(source, R.id.flOrderManagement, "field 'flOrderManagement'");
		target.flOrderManagement = finder.castView(view, R.id.flOrderManagement, "field 'flOrderManagement'");
	}

	/**
	 * Must clear exactly the fields that bind assigns; a field added to bind needs a matching line
	 * here.
	 */
	@Override public void unbind(T target) {
		target.btnAllOrder = null;
		target.btnOutstandingOrder = null;
		target.btnCompletedOrder = null;
		target.llOrderManagement = null;
		target.flOrderManagement = null;
	}
}
