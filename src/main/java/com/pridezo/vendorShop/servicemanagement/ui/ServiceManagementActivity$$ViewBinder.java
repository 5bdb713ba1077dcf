/*
 * Connects each view field of ServiceManagementActivity to the widget with the matching id in a
 * given source. bind looks up every id with findRequiredView and casts the result to the field's
 * declared type. unbind sets the same seventeen fields back to null. bind has to run once the
 * activity's layout is in place, because ButterKnife's findRequiredView throws when an id cannot
 * be found. After unbind, any use of those fields fails with a NullPointerException.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

/**
 * T is bounded to ServiceManagementActivity, so the binder can assign the package-private view
 * fields of that class or of a subclass directly.
 */
public class ServiceManagementActivity$$ViewBinder<T extends com.pridezo.vendorShop.servicemanagement.ui.ServiceManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of statements follows one pattern. findRequiredView resolves the id against source,
   * as the Finder interprets it, and castView converts the view to the field's type. The quoted
   * string only labels the field in the error raised when lookup or cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused for every lookup, and only the cast result is kept, in the
    // target field.
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.rl_service_manage_address_item, "field 'rl_service_manage_address_item'");
    target.rl_service_manage_address_item = finder.castView(view, R.id.rl_service_manage_address_item, "field 'rl_service_manage_address_item'");
    view = finder.findRequiredView(source, R.id.rl_service_manage_project, "field 'rl_service_manage_project'");
    target.rl_service_manage_project = finder.castView(view, R.id.rl_service_manage_project, "field 'rl_service_manage_project'");
    view = finder.findRequiredView(source, R.id.et_service_management, "field 'et_service_management'");
    target.et_service_management = finder.castView(view, R.id.et_service_management, "field 'et_service_management'");
    // This field's name, choiceGroup, differs from its id, service_management_choicegroup. The
    // description string follows the field name, so an error message names the field, not the id.
    view = finder.findRequiredView(source, R.id.service_management_choicegroup, "field 'choiceGroup'");
    target.choiceGroup = finder.castView(view, R.id.service_management_choicegroup, "field 'choiceGroup'");
    view = finder.findRequiredView(source, R.id.rl_service_management_time_choosetime, "field 'rl_service_management_time_choosetime'");
    target.rl_service_management_time_choosetime = finder.castView(view, R.id.rl_service_management_time_choosetime, "field 'rl_service_management_time_choosetime'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_userdetailaddress, "field 'tv_service_manage_userdetailaddress'");
    target.tv_service_manage_userdetailaddress = finder.castView(view, R.id.tv_service_manage_userdetailaddress, "field 'tv_service_manage_userdetailaddress'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_username, "field 'tv_service_manage_username'");
    target.tv_service_manage_username = finder.castView(view, R.id.tv_service_manage_username, "field 'tv_service_manage_username'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_userphonenum, "field 'tv_service_manage_userphonenum'");
    target.tv_service_manage_userphonenum = finder.castView(view, R.id.tv_service_manage_userphonenum, "field 'tv_service_manage_userphonenum'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_project, "field 'tv_service_manage_project'");
    target.tv_service_manage_project = finder.castView(view, R.id.tv_service_manage_project, "field 'tv_service_manage_project'");
    view = finder.findRequiredView(source, R.id.tvBusy, "field 'tvBusy'");
    target.tvBusy = finder.castView(view, R.id.tvBusy, "field 'tvBusy'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.ivAppointmentTime, "field 'ivAppointmentTime'");
    target.ivAppointmentTime = finder.castView(view, R.id.ivAppointmentTime, "field 'ivAppointmentTime'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.tv_service_manage_address, "field 'tv_service_manage_address'");
    target.tv_service_manage_address = finder.castView(view, R.id.tv_service_manage_address, "field 'tv_service_manage_address'");
    view = finder.findRequiredView(source, R.id.tv_parent_bottom, "field 'tv_parent_bottom'");
    target.tv_parent_bottom = finder.castView(view, R.id.tv_parent_bottom, "field 'tv_parent_bottom'");
    view = finder.findRequiredView(source, R.id.btAppointmentConfirm, "field 'btAppointmentConfirm'");
    target.btAppointmentConfirm = finder.castView(view, R.id.btAppointmentConfirm, "field 'btAppointmentConfirm'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. The views themselves are left
   * untouched; only the target's references to them are dropped.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.rl_service_manage_address_item = null;
    target.rl_service_manage_project = null;
    target.et_service_management = null;
    target.choiceGroup = null;
    target.rl_service_management_time_choosetime = null;
    target.tv_service_manage_userdetailaddress = null;
    target.tv_service_manage_username = null;
    target.tv_service_manage_userphonenum = null;
    target.tv_service_manage_project = null;
    target.tvBusy = null;
    target.tvRecommend = null;
    target.ivAppointmentTime = null;
    target.tv_hint = null;
    target.tv_service_manage_address = null;
    target.tv_parent_bottom = null;
    target.btAppointmentConfirm = null;
  }
}
