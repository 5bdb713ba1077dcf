/*
 * Connects the detail screen's layout to its view fields. bind looks up each id in the inflated
 * layout through the ButterKnife finder, casts the view to the field's declared type and stores it
 * on the target activity. unbind sets every one of those fields back to null. The finder and
 * source object arrive as arguments, so this class keeps no state of its own. Every id listed must
 * exist in the layout and match its field's type, because each lookup is required rather than
 * optional, and the list must stay in step with the @Bind fields in the activity.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.DescribeTextView;
import com.pridezo.vendorShop.common.widgets.OrderItemRemarkView;
import com.pridezo.vendorShop.common.widgets.OrderItemView;

/**
 * Generic in T so the same binder serves the activity and any subclass of it. It writes the
 * activity's fields directly, which works because those fields have no access modifier and this
 * class sits in the same package.
 */
public class CustomerOrderDetailActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.CustomerOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines below first finds a view by id in source and then casts it, passing a
   * description string that the finder puts into its error message. The pairs run in field order,
   * so a missing or wrongly typed view stops binding at that field and leaves every later field
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; it holds the raw view only until the cast result
    // is stored on the target.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and
    // castView fails when the found view is not of the field's type. Both errors carry the field
    // description.
    view = (View) finder.findRequiredView(source, R.id.tvWorkOrderNo, "field 'tvWorkOrderNo'");
    target.tvWorkOrderNo = (TextView) finder.castView(view, R.id.tvWorkOrderNo, "field 'tvWorkOrderNo'");
    view = (View) finder.findRequiredView(source, R.id.tvExpressContext, "field 'tvExpressContext'");
    target.tvExpressContext = (TextView) finder.castView(view, R.id.tvExpressContext, "field 'tvExpressContext'");
    view = (View) finder.findRequiredView(source, R.id.tvExpressTime, "field 'tvExpressTime'");
    target.tvExpressTime = (TextView) finder.castView(view, R.id.tvExpressTime, "field 'tvExpressTime'");
    view = (View) finder.findRequiredView(source, R.id.tvConsigneeName, "field 'tvConsigneeName'");
    target.tvConsigneeName = (TextView) finder.castView(view, R.id.tvConsigneeName, "field 'tvConsigneeName'");
    view = (View) finder.findRequiredView(source, R.id.tvConsigneeMobile, "field 'tvConsigneeMobile'");
    target.tvConsigneeMobile = (TextView) finder.castView(view, R.id.tvConsigneeMobile, "field 'tvConsigneeMobile'");
    view = (View) finder.findRequiredView(source, R.id.tvRecDetailAddr, "field 'tvRecDetailAddr'");
    target.tvRecDetailAddr = (TextView) finder.castView(view, R.id.tvRecDetailAddr, "field 'tvRecDetailAddr'");
    // The project's own widgets are handled exactly like stock ones: the cast target is the
    // field's declared class, so replacing DescribeTextView in the layout with another class
    // breaks binding at this line.
    view = (View) finder.findRequiredView(source, R.id.dtMobileNo, "field 'dtMobileNo'");
    target.dtMobileNo = (DescribeTextView) finder.castView(view, R.id.dtMobileNo, "field 'dtMobileNo'");
    view = (View) finder.findRequiredView(source, R.id.dtSkuType, "field 'dtSkuType'");
    target.dtSkuType = (DescribeTextView) finder.castView(view, R.id.dtSkuType, "field 'dtSkuType'");
    view = (View) finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = (ImageView) finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view = (View) finder.findRequiredView(source, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
    target.tvIsUTShelf = (TextView) finder.castView(view, R.id.tvIsUTShelf, "field 'tvIsUTShelf'");
    view = (View) finder.findRequiredView(source, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
    target.rlIsTheShelf = (RelativeLayout) finder.castView(view, R.id.rlIsTheShelf, "field 'rlIsTheShelf'");
    view = (View) finder.findRequiredView(source, R.id.tvSpecification, "field 'tvSpecification'");
    target.tvSpecification = (TextView) finder.castView(view, R.id.tvSpecification, "field 'tvSpecification'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
    target.tvGoodsOtherFee = (TextView) finder.castView(view, R.id.tvGoodsOtherFee, "field 'tvGoodsOtherFee'");
    view = (View) finder.findRequiredView(source, R.id.tvSpecifications, "field 'tvSpecifications'");
    target.tvSpecifications = (TextView) finder.castView(view, R.id.tvSpecifications, "field 'tvSpecifications'");
    view = (View) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = (View) finder.findRequiredView(source, R.id.dtRemark, "field 'dtRemark'");
    target.dtRemark = (DescribeTextView) finder.castView(view, R.id.dtRemark, "field 'dtRemark'");
    view = (View) finder.findRequiredView(source, R.id.dtExtendEmpId, "field 'dtExtendEmpId'");
    target.dtExtendEmpId = (DescribeTextView) finder.castView(view, R.id.dtExtendEmpId, "field 'dtExtendEmpId'");
    view = (View) finder.findRequiredView(source, R.id.itemChangePriceRemark, "field 'itemChangePriceRemark'");
    target.itemChangePriceRemark = (OrderItemRemarkView) finder.castView(view, R.id.itemChangePriceRemark, "field 'itemChangePriceRemark'");
    view = (View) finder.findRequiredView(source, R.id.itemReceiptNo, "field 'itemReceiptNo'");
    target.itemReceiptNo = (OrderItemRemarkView) finder.castView(view, R.id.itemReceiptNo, "field 'itemReceiptNo'");
    view = (View) finder.findRequiredView(source, R.id.itemOtherRemark, "field 'itemOtherRemark'");
    target.itemOtherRemark = (OrderItemRemarkView) finder.castView(view, R.id.itemOtherRemark, "field 'itemOtherRemark'");
    view = (View) finder.findRequiredView(source, R.id.dtPaymentMode, "field 'dtPaymentMode'");
    target.dtPaymentMode = (DescribeTextView) finder.castView(view, R.id.dtPaymentMode, "field 'dtPaymentMode'");
    view = (View) finder.findRequiredView(source, R.id.dtOrderPrice, "field 'dtOrderPrice'");
    target.dtOrderPrice = (DescribeTextView) finder.castView(view, R.id.dtOrderPrice, "field 'dtOrderPrice'");
    view = (View) finder.findRequiredView(source, R.id.dtDerateAmount, "field 'dtDerateAmount'");
    target.dtDerateAmount = (DescribeTextView) finder.castView(view, R.id.dtDerateAmount, "field 'dtDerateAmount'");
    view = (View) finder.findRequiredView(source, R.id.tvPaidAmount, "field 'tvPaidAmount'");
    target.tvPaidAmount = (TextView) finder.castView(view, R.id.tvPaidAmount, "field 'tvPaidAmount'");
    view = (View) finder.findRequiredView(source, R.id.dtSupplyOrderNo, "field 'dtSupplyOrderNo'");
    target.dtSupplyOrderNo = (DescribeTextView) finder.castView(view, R.id.dtSupplyOrderNo, "field 'dtSupplyOrderNo'");
    view = (View) finder.findRequiredView(source, R.id.dtPlaceOrderTime, "field 'dtPlaceOrderTime'");
    target.dtPlaceOrderTime = (DescribeTextView) finder.castView(view, R.id.dtPlaceOrderTime, "field 'dtPlaceOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.dtDeliveryMode, "field 'dtDeliveryMode'");
    target.dtDeliveryMode = (DescribeTextView) finder.castView(view, R.id.dtDeliveryMode, "field 'dtDeliveryMode'");
    view = (View) finder.findRequiredView(source, R.id.dtFinishTime, "field 'dtFinishTime'");
    target.dtFinishTime = (DescribeTextView) finder.castView(view, R.id.dtFinishTime, "field 'dtFinishTime'");
    // This ScrollView is what the activity returns from getLoadingTargetView, so its loading and
    // error display depend on this field being bound.
    view = (View) finder.findRequiredView(source, R.id.slOrderDetail, "field 'slOrderDetail'");
    target.slOrderDetail = (ScrollView) finder.castView(view, R.id.slOrderDetail, "field 'slOrderDetail'");
    view = (View) finder.findRequiredView(source, R.id.tvReceiveFee, "field 'tvReceiveFee'");
    target.tvReceiveFee = (TextView) finder.castView(view, R.id.tvReceiveFee, "field 'tvReceiveFee'");
    view = (View) finder.findRequiredView(source, R.id.itemDeliveryRemark, "field 'itemDeliveryRemark'");
    target.itemDeliveryRemark = (OrderItemRemarkView) finder.castView(view, R.id.itemDeliveryRemark, "field 'itemDeliveryRemark'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsMessage, "field 'tvGoodsMessage'");
    target.tvGoodsMessage = (TextView) finder.castView(view, R.id.tvGoodsMessage, "field 'tvGoodsMessage'");
    view = (View) finder.findRequiredView(source, R.id.llTime, "field 'llTime'");
    target.llTime = (LinearLayout) finder.castView(view, R.id.llTime, "field 'llTime'");
    view = (View) finder.findRequiredView(source, R.id.llExpressContext, "field 'llExpressContext'");
    target.llExpressContext = (LinearLayout) finder.castView(view, R.id.llExpressContext, "field 'llExpressContext'");
    view = (View) finder.findRequiredView(source, R.id.rlReceiveFee, "field 'rlReceiveFee'");
    target.rlReceiveFee = (RelativeLayout) finder.castView(view, R.id.rlReceiveFee, "field 'rlReceiveFee'");
    view = (View) finder.findRequiredView(source, R.id.rlCancel, "field 'rlCancel'");
    target.rlCancel = (RelativeLayout) finder.castView(view, R.id.rlCancel, "field 'rlCancel'");
    view = (View) finder.findRequiredView(source, R.id.rlBottom, "field 'rlBottom'");
    target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rlBottom, "field 'rlBottom'");
    view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = (View) finder.findRequiredView(source, R.id.dtOrderDetailState, "field 'dtOrderDetailState'");
    target.dtOrderDetailState = (DescribeTextView) finder.castView(view, R.id.dtOrderDetailState, "field 'dtOrderDetailState'");
    view = (View) finder.findRequiredView(source, R.id.itemServiceInfo, "field 'itemServiceInfo'");
    target.itemServiceInfo = (OrderItemView) finder.castView(view, R.id.itemServiceInfo, "field 'itemServiceInfo'");
    view = (View) finder.findRequiredView(source, R.id.itemInvoic, "field 'itemInvoic'");
    target.itemInvoic = (OrderItemView) finder.castView(view, R.id.itemInvoic, "field 'itemInvoic'");
    // The last field is declared as plain View in the activity, so the found view is stored
    // directly with no cast step.
    view = (View) finder.findRequiredView(source, R.id.lineExpressContext, "field 'lineExpressContext'");
    target.lineExpressContext = view;
  }

  /**
   * Clears exactly the 44 fields that bind assigned, one for one, so the activity drops its
   * references to the bound views. After this call any use of these fields throws a
   * NullPointerException, and a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvWorkOrderNo = null;
    target.tvExpressContext = null;
    target.tvExpressTime = null;
    target.tvConsigneeName = null;
    target.tvConsigneeMobile = null;
    target.tvRecDetailAddr = null;
    target.dtMobileNo = null;
    target.dtSkuType = null;
    target.imgGoods = null;
    target.tvIsUTShelf = null;
    target.rlIsTheShelf = null;
    target.tvSpecification = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOtherFee = null;
    target.tvSpecifications = null;
    target.tvNumber = null;
    target.dtRemark = null;
    target.dtExtendEmpId = null;
    target.itemChangePriceRemark = null;
    target.itemReceiptNo = null;
    target.itemOtherRemark = null;
    target.dtPaymentMode = null;
    target.dtOrderPrice = null;
    target.dtDerateAmount = null;
    target.tvPaidAmount = null;
    target.dtSupplyOrderNo = null;
    target.dtPlaceOrderTime = null;
    target.dtDeliveryMode = null;
    target.dtFinishTime = null;
    target.slOrderDetail = null;
    target.tvReceiveFee = null;
    target.itemDeliveryRemark = null;
    target.tvGoodsMessage = null;
    target.llTime = null;
    target.llExpressContext = null;
    target.rlReceiveFee = null;
    target.rlCancel = null;
    target.rlBottom = null;
    target.tvCancel = null;
    target.dtOrderDetailState = null;
    target.itemServiceInfo = null;
    target.itemInvoic = null;
    target.lineExpressContext = null;
  }
}
