/*
 * Looks up each view of one order-list row by id and stores it in the matching
 * MyOrderItemAdapter.ViewHolder field. findRequiredView fails, naming the field, if an id is
 * absent from the inflated layout. castView checks that the view has the field's declared type.
 * unbind sets every field back to null so a released holder keeps no views.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;

public class MyOrderItemAdapter$ViewHolder$$ViewBinder<T extends MyOrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The two DescribeTextView rows, order number and order time, are cast to that custom widget
    // so the adapter can call setLeftText, setRightText and getRightView.
    view = (View) finder.findRequiredView(source, R.id.dtOrderNumber, "field 'dtOrderNumber'");
    target.dtOrderNumber = (DescribeTextView) finder.castView(view, R.id.dtOrderNumber, "field 'dtOrderNumber'");
    view = (View) finder.findRequiredView(source, R.id.dtOrderTime, "field 'dtOrderTime'");
    target.dtOrderTime = (DescribeTextView) finder.castView(view, R.id.dtOrderTime, "field 'dtOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = (ImageView) finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    // tvIsUTShelf and rlIsTheShelf are bound here, but MyOrderItemAdapter's row code does not set
    // them.
    view = (View) finder.findRequiredView(source, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
    target.tvIsUTShelf = (TextView) finder.castView(view, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
    view = (View) finder.findRequiredView(source, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
    target.rlIsTheShelf = (RelativeLayout) finder.castView(view, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tvSpecification, "field 'tvSpecification'");
    target.tvSpecification = (TextView) finder.castView(view, R.id.tvSpecification, "field 'tvSpecification'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    // dtMoney is cast as a plain TextView, matching its declared field type, so only setText is
    // available on it.
    view = (View) finder.findRequiredView(source, R.id.dtMoney, "field 'dtMoney'");
    target.dtMoney = (TextView) finder.castView(view, R.id.dtMoney, "field 'dtMoney'");
    view = (View) finder.findRequiredView(source, R.id.btnOperation, "field 'btnOperation'");
    target.btnOperation = (Button) finder.castView(view, R.id.btnOperation, "field 'btnOperation'");
    view = (View) finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = (Button) finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // btnLine is kept as a plain View, so no cast is needed; the adapter only toggles its
    // visibility.
    view = (View) finder.findRequiredView(source, R.id.btnLine, "field 'btnLine'");
    target.btnLine = view;
  }

  @Override public void unbind(T target) {
    // Every field bound above is cleared here; a field added to bind also needs a line here.
    target.dtOrderNumber = null;
    target.dtOrderTime = null;
    target.imgGoods = null;
    target.tvIsUTShelf = null;
    target.rlIsTheShelf = null;
    target.tvGoodsName = null;
    target.tvSpecification = null;
    target.tvGoodsPrice = null;
    target.tvNumber = null;
    target.dtMoney = null;
    target.btnOperation = null;
    target.btnCancel = null;
    target.btnLine = null;
  }
}
