/*
 * Wires the views of CustomerNewAddressActivity through ButterKnife. bind looks up eight required
 * views by id in the given source and stores each one in the activity field of the same name.
 * unbind sets those same eight fields back to null. Because every view is looked up with
 * findRequiredView, a layout that lacks any of these ids fails when bind runs. Adding or renaming
 * a @Bind field in the activity therefore needs a matching pair of lines in bind and a matching
 * line in unbind.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class CustomerNewAddressActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.CustomerNewAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by castView into the target field, so a layout view of an unexpected
    // class fails here, at bind time.
    view = finder.findRequiredView(source, R.id.edtCustomerMobile, "field 'edtCustomerMobile'");
    target.edtCustomerMobile = finder.castView(view, R.id.edtCustomerMobile, "field 'edtCustomerMobile'");
    view = finder.findRequiredView(source, R.id.edtVerificationCode, "field 'edtVerificationCode'");
    target.edtVerificationCode = finder.castView(view, R.id.edtVerificationCode, "field 'edtVerificationCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.edtReceiverName, "field 'edtReceiverName'");
    target.edtReceiverName = finder.castView(view, R.id.edtReceiverName, "field 'edtReceiverName'");
    view = finder.findRequiredView(source, R.id.edtReceiverPhone, "field 'edtReceiverPhone'");
    target.edtReceiverPhone = finder.castView(view, R.id.edtReceiverPhone, "field 'edtReceiverPhone'");
    view = finder.findRequiredView(source, R.id.edtChooseAddress, "field 'edtChooseAddress'");
    target.edtChooseAddress = finder.castView(view, R.id.edtChooseAddress, "field 'edtChooseAddress'");
    view = finder.findRequiredView(source, R.id.edtAddressDetail, "field 'edtAddressDetail'");
    target.edtAddressDetail = finder.castView(view, R.id.edtAddressDetail, "field 'edtAddressDetail'");
    view = finder.findRequiredView(source, R.id.btnNewsAddress, "field 'btnNewsAddress'");
    target.btnNewsAddress = finder.castView(view, R.id.btnNewsAddress, "field 'btnNewsAddress'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. Keep this list in
   * step with bind.
   */
  @Override public void unbind(T target) {
    target.edtCustomerMobile = null;
    target.edtVerificationCode = null;
    target.tvGetCode = null;
    target.edtReceiverName = null;
    target.edtReceiverPhone = null;
    target.edtChooseAddress = null;
    target.edtAddressDetail = null;
    target.btnNewsAddress = null;
  }
}
