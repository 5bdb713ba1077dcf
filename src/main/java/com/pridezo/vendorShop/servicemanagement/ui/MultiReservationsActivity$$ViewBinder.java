/*
 * Binds the twelve annotated view fields of MultiReservationsActivity to views in its inflated
 * layout, and clears them again on unbind. Each field is looked up by its resource id through the
 * ButterKnife finder. A required lookup fails with the quoted field description when the id is
 * missing from the layout. castView then converts the view to the field's declared type. The order
 * of the assignments does not matter, because each field is set independently.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;

import com.pridezo.vendorShop.R;

public class MultiReservationsActivity$$ViewBinder<T extends com.pridezo.vendorShop.servicemanagement.ui.MultiReservationsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs after the layout is inflated; source is the activity or view that holds the layout, and
   * finder searches that root for each id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // viewTitleLine is declared as a plain View, so the found view is assigned directly with no
    // cast step.
    view = finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvPrompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tvPrompt, "field 'tvPrompt'");
    view = finder.findRequiredView(source, R.id.iv_service_manage_address, "field 'ivServiceManageAddress'");
    target.ivServiceManageAddress = finder.castView(view, R.id.iv_service_manage_address, "field 'ivServiceManageAddress'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_username, "field 'tvServiceManageUsername'");
    target.tvServiceManageUsername = finder.castView(view, R.id.tv_service_manage_username, "field 'tvServiceManageUsername'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_userphonenum, "field 'tvServiceManageUserPhoneNum'");
    target.tvServiceManageUserPhoneNum = finder.castView(view, R.id.tv_service_manage_userphonenum, "field 'tvServiceManageUserPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_userdetailaddress, "field 'tvServiceManageUserDetailAddress'");
    target.tvServiceManageUserDetailAddress = finder.castView(view, R.id.tv_service_manage_userdetailaddress, "field 'tvServiceManageUserDetailAddress'");
    view = finder.findRequiredView(source, R.id.rl_service_manage_address_item, "field 'rlServiceManageAddressItem'");
    target.rlServiceManageAddressItem = finder.castView(view, R.id.rl_service_manage_address_item, "field 'rlServiceManageAddressItem'");
    view = finder.findRequiredView(source, R.id.rvOderTrackingInfo, "field 'rvOderTrackingInfo'");
    target.rvOderTrackingInfo = finder.castView(view, R.id.rvOderTrackingInfo, "field 'rvOderTrackingInfo'");
  }

  /**
   * Nulls the same twelve fields that bind set, so the activity keeps no references to the views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewTitleLine = null;
    target.title = null;
    target.tvPrompt = null;
    target.ivServiceManageAddress = null;
    target.tvServiceManageUsername = null;
    target.tvServiceManageUserPhoneNum = null;
    target.tvServiceManageUserDetailAddress = null;
    target.rlServiceManageAddressItem = null;
    target.rvOderTrackingInfo = null;
  }
}
