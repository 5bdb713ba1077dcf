/*
 * Fills the eight view fields of a HistoryOrderAdapter.ViewHolder from a row layout and clears
 * them again. bind looks up each id with findRequiredView, which raises an error naming the field
 * if the id is absent, then casts the view to the field's type through castView. unbind sets the
 * same eight fields back to null.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class HistoryOrderAdapter$ViewHolder$$ViewBinder<T extends HistoryOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tvState, "field 'tvState'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        // viewLine is declared as a plain View, so it needs no cast.
        target.viewLine = view;
        view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view = (View) finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
        target.tvPay = (TextView) finder.castView(view, R.id.tvPay, "field 'tvPay'");
        view = (View) finder.findRequiredView(source, R.id.llGotoPay, "field 'llGotoPay'");
        target.llGotoPay = (LinearLayout) finder.castView(view, R.id.llGotoPay, "field 'llGotoPay'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, so the holder no longer references the row's
        // views.
        target.tvMoney = null;
        target.tvState = null;
        target.tvTime = null;
        target.image = null;
        target.viewLine = null;
        target.tvCancel = null;
        target.tvPay = null;
        target.llGotoPay = null;
    }
}
