/*
 * Connects OrderSuccessActivity's nine view fields to views in its hierarchy and releases them
 * again: the title's right-hand text, the order summary text views, the detail link and the
 * continue button. bind finds each id in source with findRequiredView, which fails if the id is
 * absent, and castView casts the view to the field's type. A layout that lacks any of these ids,
 * or uses a different widget type for one of them, stops binding.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// tvRight is looked up in the same source as the summary views, so the title bar that
		// contains it must be inside the bound view hierarchy.
		view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
		target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
		view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
		target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
		view = finder.findRequiredView(source, R.id.tv_service_class_name, "field 'tv_service_class_name'");
		target.tv_service_class_name = finder.castView(view, R.id.tv_service_class_name, "field 'tv_service_class_name'");
		view = finder.findRequiredView(source, R.id.tv_appointment_time, "field 'tv_appointment_time'");
		target.tv_appointment_time = finder.castView(view, R.id.tv_appointment_time, "field 'tv_appointment_time'");
		view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
		target.tv_customer_name = finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
		view = finder.findRequiredView(source, R.id.tv_contact_details, "field 'tv_contact_details'");
		target.tv_contact_details = finder.castView(view, R.id.tv_contact_details, "field 'tv_contact_details'");
		view = finder.findRequiredView(source, R.id.tv_service_address, "field 'tv_service_address'");
		target.tv_service_address = finder.castView(view, R.id.tv_service_address, "field 'tv_service_address'");
		view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tv_order_info'");
		target.tv_order_info = finder.castView(view, R.id.tv_order_info, "field 'tv_order_info'");
		view = finder.findRequiredView(source, R.id.bt_continue_order, "field 'bt_continue_order'");
		target.bt_continue_order = finder.castView(view, R.id.bt_continue_order, "field 'bt_continue_order'");
	}

	/**
	 * Sets all nine bound fields to null; it must stay in step with bind so that no field keeps a
	 * view after unbinding.
	 */
	@Override public void unbind(T target) {
		target.tvRight = null;
		target.tv_order_number = null;
		target.tv_service_class_name = null;
		target.tv_appointment_time = null;
		target.tv_customer_name = null;
		target.tv_contact_details = null;
		target.tv_service_address = null;
		target.tv_order_info = null;
		target.bt_continue_order = null;
	}
}
