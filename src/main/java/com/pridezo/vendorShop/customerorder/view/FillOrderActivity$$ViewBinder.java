/*
 * Connects FillOrderActivity's widget fields to the views of its layout and later releases them.
 * bind asks ButterKnife's Finder for each layout id in source, casts the view to the field's
 * declared widget type and stores it on target. unbind sets the same fields back to null, so the
 * activity stops holding references to the widgets. Both methods cover the same set of fields in
 * the same order. A field added to or removed from the activity needs a matching line in each
 * method.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.AddAndSubView;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.common.widgets.ListViewForScrollView;
import com.pridezo.vendorShop.common.widgets.ScrollViewForScrollChangedListener;

/**
 * The type parameter lets the binder write into FillOrderActivity or any subclass of it. The
 * fields it assigns have package access in the activity, so the binder only compiles in this same
 * package.
 */
public class FillOrderActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.FillOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is a required one. If an id is absent from the view tree reached through
   * source, ButterKnife throws at bind time with the description string. A field is never silently
   * left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for each lookup and cast. Nothing keeps it after bind returns.
    View view;
    // The third argument only names the field for ButterKnife's error message. The id is what
    // actually locates the view.
    view = finder.findRequiredView(source, R.id.ivUserAddress, "field 'ivUserAddress'");
    // castView checks the view's class as well. If the layout declared ivUserAddress as something
    // other than an ImageView, binding fails here with the same field description.
    target.ivUserAddress = (ImageView) finder.castView(view, R.id.ivUserAddress, "field 'ivUserAddress'");
    view = finder.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress'");
    target.tvAddAddress = (TextView) finder.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserPhoneNum, "field 'tvUserPhoneNum'");
    target.tvUserPhoneNum = (TextView) finder.castView(view, R.id.tvUserPhoneNum, "field 'tvUserPhoneNum'");
    view = finder.findRequiredView(source, R.id.tvUserDetailAddress, "field 'tvUserDetailAddress'");
    target.tvUserDetailAddress = (TextView) finder.castView(view, R.id.tvUserDetailAddress, "field 'tvUserDetailAddress'");
    view = finder.findRequiredView(source, R.id.ivArrowInAddress, "field 'ivArrowInAddress'");
    target.ivArrowInAddress = (ImageView) finder.castView(view, R.id.ivArrowInAddress, "field 'ivArrowInAddress'");
    view = finder.findRequiredView(source, R.id.rlChooseOrAddAddress, "field 'rlChooseOrAddAddress'");
    target.rlChooseOrAddAddress = (RelativeLayout) finder.castView(view, R.id.rlChooseOrAddAddress, "field 'rlChooseOrAddAddress'");
    view = finder.findRequiredView(source, R.id.lvGoods, "field 'lvGoods'");
    // The cast is to the project's own ListViewForScrollView, so the layout must declare that
    // exact class (or a subclass) for this id.
    target.lvGoods = (ListViewForScrollView) finder.castView(view, R.id.lvGoods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.tvIfShipper, "field 'tvIfShipper'");
    target.tvIfShipper = (TextView) finder.castView(view, R.id.tvIfShipper, "field 'tvIfShipper'");
    view = finder.findRequiredView(source, R.id.tvGoodsType, "field 'tvGoodsType'");
    target.tvGoodsType = (TextView) finder.castView(view, R.id.tvGoodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = (TextView) finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = (TextView) finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tvGoodsFee, "field 'tvGoodsFee'");
    target.tvGoodsFee = (TextView) finder.castView(view, R.id.tvGoodsFee, "field 'tvGoodsFee'");
    view = finder.findRequiredView(source, R.id.rlShopOrderDesc, "field 'rlShopOrderDesc'");
    target.rlShopOrderDesc = (LinearLayout) finder.castView(view, R.id.rlShopOrderDesc, "field 'rlShopOrderDesc'");
    view = finder.findRequiredView(source, R.id.tvIsInvoice, "field 'tvIsInvoice'");
    target.tvIsInvoice = (TextView) finder.castView(view, R.id.tvIsInvoice, "field 'tvIsInvoice'");
    view = finder.findRequiredView(source, R.id.llInvoice, "field 'llInvoice'");
    target.llInvoice = (LinearLayout) finder.castView(view, R.id.llInvoice, "field 'llInvoice'");
    view = finder.findRequiredView(source, R.id.tvRemarkDesc, "field 'tvRemarkDesc'");
    // Despite its tv prefix, tvRemarkDesc is cast to ClearEditText because the cast follows the
    // field's declared type, not its name. The activity reads its text as the order remark.
    target.tvRemarkDesc = (ClearEditText) finder.castView(view, R.id.tvRemarkDesc, "field 'tvRemarkDesc'");
    view = finder.findRequiredView(source, R.id.llRemark, "field 'llRemark'");
    target.llRemark = (LinearLayout) finder.castView(view, R.id.llRemark, "field 'llRemark'");
    view = finder.findRequiredView(source, R.id.tvPromoCode, "field 'tvPromoCode'");
    // tvPromoCode is also a ClearEditText. The activity both pre-fills it and reads it back when
    // submitting.
    target.tvPromoCode = (ClearEditText) finder.castView(view, R.id.tvPromoCode, "field 'tvPromoCode'");
    view = finder.findRequiredView(source, R.id.imgCapture, "field 'imgCapture'");
    target.imgCapture = (ImageView) finder.castView(view, R.id.imgCapture, "field 'imgCapture'");
    view = finder.findRequiredView(source, R.id.llPromoCode, "field 'llPromoCode'");
    target.llPromoCode = (LinearLayout) finder.castView(view, R.id.llPromoCode, "field 'llPromoCode'");
    // The layout id is written in snake case while the field is camel case. The description string
    // always uses the field name, so errors point at the Java field.
    view = finder.findRequiredView(source, R.id.ll_write_order_body, "field 'llWriteOrderBody'");
    target.llWriteOrderBody = (LinearLayout) finder.castView(view, R.id.ll_write_order_body, "field 'llWriteOrderBody'");
    view = finder.findRequiredView(source, R.id.sv_write_order_loading, "field 'svWriteOrderLoading'");
    // The activity returns this scroll view as its loading target and attaches a scroll listener
    // to it. Both rely on this assignment having run.
    target.svWriteOrderLoading = (ScrollViewForScrollChangedListener) finder.castView(view, R.id.sv_write_order_loading, "field 'svWriteOrderLoading'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.tvTotalFee, "field 'tvTotalFee'");
    target.tvTotalFee = (TextView) finder.castView(view, R.id.tvTotalFee, "field 'tvTotalFee'");
    view = finder.findRequiredView(source, R.id.tvTotalTxt, "field 'tvTotalTxt'");
    target.tvTotalTxt = (TextView) finder.castView(view, R.id.tvTotalTxt, "field 'tvTotalTxt'");
    view = finder.findRequiredView(source, R.id.btnSubmitOrder, "field 'btnSubmitOrder'");
    target.btnSubmitOrder = (Button) finder.castView(view, R.id.btnSubmitOrder, "field 'btnSubmitOrder'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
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
    view = finder.findRequiredView(source, R.id.tvBeforeModificationPrice, "field 'tvBeforeModificationPrice'");
    target.tvBeforeModificationPrice = (TextView) finder.castView(view, R.id.tvBeforeModificationPrice, "field 'tvBeforeModificationPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
    target.tvGoodsOtherFee = (TextView) finder.castView(view, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
    view = finder.findRequiredView(source, R.id.tvDelivery, "field 'tvDelivery'");
    target.tvDelivery = (TextView) finder.castView(view, R.id.tvDelivery, "field 'tvDelivery'");
    view = finder.findRequiredView(source, R.id.imgBackArrow, "field 'imgBackArrow'");
    target.imgBackArrow = (ImageView) finder.castView(view, R.id.imgBackArrow, "field 'imgBackArrow'");
    view = finder.findRequiredView(source, R.id.lvCard, "field 'lvCard'");
    // lvCard is a LinearLayout rather than a list view. The activity wraps it in a CardViewManager
    // that adds card-number rows into it.
    target.lvCard = (LinearLayout) finder.castView(view, R.id.lvCard, "field 'lvCard'");
    view = finder.findRequiredView(source, R.id.llDelivery, "field 'llDelivery'");
    target.llDelivery = (LinearLayout) finder.castView(view, R.id.llDelivery, "field 'llDelivery'");
    view = finder.findRequiredView(source, R.id.asView, "field 'asView'");
    // asView is the quantity stepper. The activity configures and listens to it right after
    // binding, so a failed cast here would stop the form before any of that runs.
    target.asView = (AddAndSubView) finder.castView(view, R.id.asView, "field 'asView'");
    view = finder.findRequiredView(source, R.id.rlChangePrice, "field 'rlChangePrice'");
    target.rlChangePrice = (RelativeLayout) finder.castView(view, R.id.rlChangePrice, "field 'rlChangePrice'");
    view = finder.findRequiredView(source, R.id.tvChangePriceText, "field 'tvChangePriceText'");
    target.tvChangePriceText = (TextView) finder.castView(view, R.id.tvChangePriceText, "field 'tvChangePriceText'");
    view = finder.findRequiredView(source, R.id.imgChangePrice, "field 'imgChangePrice'");
    // Last binding. After it every annotated field of the activity is non-null, as long as no
    // exception was thrown along the way.
    target.imgChangePrice = (ImageView) finder.castView(view, R.id.imgChangePrice, "field 'imgChangePrice'");
  }

  /**
   * Clears only the references that bind assigned. It does not remove the click, scroll or
   * number-change listeners the activity put on these widgets. Any later code that touches a field
   * after unbind will see null.
   */
  @Override public void unbind(T target) {
    target.ivUserAddress = null;
    target.tvAddAddress = null;
    target.tvUserName = null;
    target.tvUserPhoneNum = null;
    target.tvUserDetailAddress = null;
    target.ivArrowInAddress = null;
    target.rlChooseOrAddAddress = null;
    target.lvGoods = null;
    target.tvIfShipper = null;
    target.tvGoodsType = null;
    target.tvGoodsDesc = null;
    target.tvGoodsNum = null;
    target.tvGoodsFee = null;
    target.rlShopOrderDesc = null;
    target.tvIsInvoice = null;
    target.llInvoice = null;
    target.tvRemarkDesc = null;
    target.llRemark = null;
    target.tvPromoCode = null;
    target.imgCapture = null;
    target.llPromoCode = null;
    target.llWriteOrderBody = null;
    target.svWriteOrderLoading = null;
    target.framelayout = null;
    target.tvTotalFee = null;
    target.tvTotalTxt = null;
    target.btnSubmitOrder = null;
    target.llBottom = null;
    target.imgGoods = null;
    target.tvIsUTShelf = null;
    target.rlIsTheShelf = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvBeforeModificationPrice = null;
    target.tvGoodsOtherFee = null;
    target.tvDelivery = null;
    target.imgBackArrow = null;
    target.lvCard = null;
    target.llDelivery = null;
    target.asView = null;
    target.rlChangePrice = null;
    target.tvChangePriceText = null;
    // Final field cleared. The list mirrors bind exactly, which makes missing pairs easy to spot.
    target.imgChangePrice = null;
  }
}
