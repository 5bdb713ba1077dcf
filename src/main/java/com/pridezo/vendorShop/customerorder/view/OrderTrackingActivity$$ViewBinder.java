/*
 * Connects OrderTrackingActivity's four view fields (two text views, the tracking RecyclerView and
 * the order list container) to its layout. bind fills them from the source view tree and unbind
 * clears them, so they are valid only in between.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class OrderTrackingActivity$$ViewBinder<T extends OrderTrackingActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void unbind(T target) {
		target.tvTrackingCompany = null;
		target.tvTrackingNum = null;
		target.rvOderTrackingInfo = null;
		target.llOrderList = null;
	}

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Each field is looked up as a required view and cast to its declared type. The quoted
		// name identifies the field if either step fails.
		View view = (View)finder.findRequiredView(source, R.id.tvTrackingCompany, "field \'tvTrackingCompany\'");
		target.tvTrackingCompany = (TextView)finder.castView(view, R.id.tvTrackingCompany, "field \'tvTrackingCompany\'");
		view = (View)finder.findRequiredView(source, R.id.tvTrackingNum, "field \'tvTrackingNum\'");
		target.tvTrackingNum = (TextView)finder.castView(view, R.id.tvTrackingNum, "field \'tvTrackingNum\'");
		view = (View)finder.findRequiredView(source, R.id.rvOderTrackingInfo, "field \'rvOderTrackingInfo\'");
		target.rvOderTrackingInfo = (RecyclerView)finder.castView(view, R.id.rvOderTrackingInfo, "field \'rvOderTrackingInfo\'");
		view = (View)finder.findRequiredView(source, R.id.llOrderList, "field \'llOrderList\'");
		target.llOrderList = (LinearLayout)finder.castView(view, R.id.llOrderList, "field \'llOrderList\'");
	}
}
