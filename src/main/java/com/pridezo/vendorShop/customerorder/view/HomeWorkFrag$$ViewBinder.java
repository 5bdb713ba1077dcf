/*
 * Connects a fragment's fields to the views in its inflated layout and later clears them. bind()
 * runs a find-then-cast step for every field, and unbind() sets the same eighteen fields back to
 * null.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.CircleImageView;

/**
 * Works with any HomeWorkFrag subtype T, so the same binder fills the fields that T inherits.
 */
public class HomeWorkFrag$$ViewBinder<T extends HomeWorkFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because each view is assigned to its field right after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnProfile, "field 'btnProfile'");
    target.btnProfile = finder.castView(view, R.id.btnProfile, "field 'btnProfile'");
    view = finder.findRequiredView(source, R.id.imgHeadInfo, "field 'imgHeadInfo'");
    target.imgHeadInfo = finder.castView(view, R.id.imgHeadInfo, "field 'imgHeadInfo'");
    view = finder.findRequiredView(source, R.id.tvGoodsShopName, "field 'tvGoodsShopName'");
    target.tvGoodsShopName = finder.castView(view, R.id.tvGoodsShopName, "field 'tvGoodsShopName'");
    view = finder.findRequiredView(source, R.id.llSpotOrder, "field 'llSpotOrder'");
    target.llSpotOrder = finder.castView(view, R.id.llSpotOrder, "field 'llSpotOrder'");
    view = finder.findRequiredView(source, R.id.llSpotBillingOrder, "field 'llSpotBillingOrder'");
    target.llSpotBillingOrder = finder.castView(view, R.id.llSpotBillingOrder, "field 'llSpotBillingOrder'");
    view = finder.findRequiredView(source, R.id.imgSpotBillingOrder, "field 'imgSpotBillingOrder'");
    target.imgSpotBillingOrder = finder.castView(view, R.id.imgSpotBillingOrder, "field 'imgSpotBillingOrder'");
    view = finder.findRequiredView(source, R.id.llMyOrder, "field 'llMyOrder'");
    target.llMyOrder = finder.castView(view, R.id.llMyOrder, "field 'llMyOrder'");
    view = finder.findRequiredView(source, R.id.llManageGoods, "field 'llManageGoods'");
    target.llManageGoods = finder.castView(view, R.id.llManageGoods, "field 'llManageGoods'");
    view = finder.findRequiredView(source, R.id.llServiceOrder, "field 'llServiceOrder'");
    target.llServiceOrder = finder.castView(view, R.id.llServiceOrder, "field 'llServiceOrder'");
    view = finder.findRequiredView(source, R.id.llGoToOrder, "field 'llGoToOrder'");
    target.llGoToOrder = finder.castView(view, R.id.llGoToOrder, "field 'llGoToOrder'");
    view = finder.findRequiredView(source, R.id.llStorePay, "field 'llStorePay'");
    target.llStorePay = finder.castView(view, R.id.llStorePay, "field 'llStorePay'");
    view = finder.findRequiredView(source, R.id.llOnlinePay, "field 'llOnlinePay'");
    target.llOnlinePay = finder.castView(view, R.id.llOnlinePay, "field 'llOnlinePay'");
    view = finder.findRequiredView(source, R.id.llPayRecord, "field 'llPayRecord'");
    target.llPayRecord = finder.castView(view, R.id.llPayRecord, "field 'llPayRecord'");
    view = finder.findRequiredView(source, R.id.llExtendServiceOrder, "field 'llExtendServiceOrder'");
    target.llExtendServiceOrder = finder.castView(view, R.id.llExtendServiceOrder, "field 'llExtendServiceOrder'");
    view = finder.findRequiredView(source, R.id.tvFunctionName, "field 'tvFunctionName'");
    target.tvFunctionName = finder.castView(view, R.id.tvFunctionName, "field 'tvFunctionName'");
    view = finder.findRequiredView(source, R.id.tvMaster, "field 'tvMaster'");
    target.tvMaster = finder.castView(view, R.id.tvMaster, "field 'tvMaster'");
    view = finder.findRequiredView(source, R.id.llCommonMaster, "field 'llCommonMaster'");
    target.llCommonMaster = finder.castView(view, R.id.llCommonMaster, "field 'llCommonMaster'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.btnProfile = null;
    target.imgHeadInfo = null;
    target.tvGoodsShopName = null;
    target.llSpotOrder = null;
    target.llSpotBillingOrder = null;
    target.imgSpotBillingOrder = null;
    target.llMyOrder = null;
    target.llManageGoods = null;
    target.llServiceOrder = null;
    target.llGoToOrder = null;
    target.llStorePay = null;
    target.llOnlinePay = null;
    target.llPayRecord = null;
    target.llExtendServiceOrder = null;
    target.tvFunctionName = null;
    target.tvMaster = null;
    target.llCommonMaster = null;
  }
}
