/*
 * Binds the five view fields of a PayOrderInfoAdapter.MyViewHolder to the views in its item
 * layout, and clears them again. bind looks up each id in source through the finder as a required
 * view and casts it to the field's type. unbind nulls the same five fields so the holder no longer
 * keeps the views.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;

public class PayOrderInfoAdapter$MyViewHolder$$ViewBinder<T extends PayOrderInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent from source, and
        // castView checks the type, so a layout change that drops or retypes a view surfaces here.
        view = (View) finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
        target.ivSelected = (ImageView) finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
        view = (View) finder.findRequiredView(source, R.id.dtOrderInfo, "field 'dtOrderInfo'");
        target.dtOrderInfo = (DescribeTextView) finder.castView(view, R.id.dtOrderInfo, "field 'dtOrderInfo'");
        view = (View) finder.findRequiredView(source, R.id.dtName, "field 'dtName'");
        target.dtName = (DescribeTextView) finder.castView(view, R.id.dtName, "field 'dtName'");
        view = (View) finder.findRequiredView(source, R.id.ivGo, "field 'ivGo'");
        target.ivGo = (ImageView) finder.castView(view, R.id.ivGo, "field 'ivGo'");
        view = (View) finder.findRequiredView(source, R.id.vLine, "field 'vLine'");
        // vLine is a plain View field, so it is assigned without a cast.
        target.vLine = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set.
        target.ivSelected = null;
        target.dtOrderInfo = null;
        target.dtName = null;
        target.ivGo = null;
        target.vLine = null;
    }
}
