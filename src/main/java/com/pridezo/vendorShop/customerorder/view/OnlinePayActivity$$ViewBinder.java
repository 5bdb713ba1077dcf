/*
 * Connects OnlinePayActivity's five view fields to its layout with ButterKnife. bind fills each
 * field from the source view tree and unbind clears them again, so the fields are valid only
 * between those two calls.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class OnlinePayActivity$$ViewBinder<T extends OnlinePayActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void unbind(T target) {
		target.imgCode = null;
		target.tvPay = null;
		target.tvMoney = null;
		target.tvSelect = null;
		target.imgbtnBack = null;
	}

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Each field takes two steps: a required lookup by id, then a cast to the field's type.
		// The quoted field name goes into the error if the view is missing or has the wrong type.
		View view = (View)finder.findRequiredView(source, R.id.imgCode, "field \'imgCode\'");
		target.imgCode = (ImageView)finder.castView(view, R.id.imgCode, "field \'imgCode\'");
		view = (View)finder.findRequiredView(source, R.id.tvPay, "field \'tvPay\'");
		target.tvPay = (TextView)finder.castView(view, R.id.tvPay, "field \'tvPay\'");
		view = (View)finder.findRequiredView(source, R.id.tvMoney, "field \'tvMoney\'");
		target.tvMoney = (TextView)finder.castView(view, R.id.tvMoney, "field \'tvMoney\'");
		view = (View)finder.findRequiredView(source, R.id.tvSelect, "field \'tvSelect\'");
		target.tvSelect = (TextView)finder.castView(view, R.id.tvSelect, "field \'tvSelect\'");
		view = (View)finder.findRequiredView(source, R.id.imgbtnBack, "field \'imgbtnBack\'");
		target.imgbtnBack = (ImageButton)finder.castView(view, R.id.imgbtnBack, "field \'imgbtnBack\'");
	}
}
