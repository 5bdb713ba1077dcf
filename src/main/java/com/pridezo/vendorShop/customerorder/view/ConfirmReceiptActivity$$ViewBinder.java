/*
 * Connects the fields of ConfirmReceiptActivity to the views in its layout. bind looks up each
 * view by id in the source and casts it to the field's declared type. It stores the result on the
 * target, and unbind sets every one of those 16 fields back to null. bind must run before the
 * activity touches these fields, and the fields must not be read after unbind.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;

public class ConfirmReceiptActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.ConfirmReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for each lookup before it is cast and assigned.
    View view;
    // A required lookup fails with a message naming the field, instead of leaving the field null,
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.dtState, "field 'dtState'");
    target.dtState = (DescribeTextView) finder.castView(view, R.id.dtState, "field 'dtState'");
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = (ImageView) finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
    target.tvIsUTShelf = (TextView) finder.castView(view, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
    view = finder.findRequiredView(source, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
    target.rlIsTheShelf = (RelativeLayout) finder.castView(view, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
    target.tvGoodsOtherFee = (TextView) finder.castView(view, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
    view = finder.findRequiredView(source, R.id.tvSpecifications, "field 'tvSpecifications'");
    target.tvSpecifications = (TextView) finder.castView(view, R.id.tvSpecifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = (TextView) finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.dtPay, "field 'dtPay'");
    target.dtPay = (DescribeTextView) finder.castView(view, R.id.dtPay, "field 'dtPay'");
    view = finder.findRequiredView(source, R.id.dtTotal, "field 'dtTotal'");
    target.dtTotal = (DescribeTextView) finder.castView(view, R.id.dtTotal, "field 'dtTotal'");
    view = finder.findRequiredView(source, R.id.tvRemarkDesc, "field 'tvRemarkDesc'");
    // The view behind tvRemarkDesc must be a ClearEditText, or castView fails with this field
    // named.
    target.tvRemarkDesc = (ClearEditText) finder.castView(view, R.id.tvRemarkDesc, "field 'tvRemarkDesc'");
    view = finder.findRequiredView(source, R.id.llRemark, "field 'llRemark'");
    target.llRemark = (LinearLayout) finder.castView(view, R.id.llRemark, "field 'llRemark'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = (EditText) finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.invoiceConfirm, "field 'invoiceConfirm'");
    target.invoiceConfirm = (Button) finder.castView(view, R.id.invoiceConfirm, "field 'invoiceConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.dtState = null;
    target.imgGoods = null;
    target.tvIsUTShelf = null;
    target.rlIsTheShelf = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOtherFee = null;
    target.tvSpecifications = null;
    target.tvNumber = null;
    target.tvTips = null;
    target.dtPay = null;
    target.dtTotal = null;
    target.tvRemarkDesc = null;
    target.llRemark = null;
    target.etRemark = null;
    target.invoiceConfirm = null;
  }
}
