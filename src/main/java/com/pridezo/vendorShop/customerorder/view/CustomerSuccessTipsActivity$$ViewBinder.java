/*
 * Wires the views of CustomerSuccessTipsActivity through ButterKnife. bind looks up six required
 * views by id and stores each one in the activity field of the same name, failing at once if the
 * layout lacks any of them. unbind clears the same six fields. A change to the activity's @Bind
 * fields needs matching lines in both methods.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class CustomerSuccessTipsActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.CustomerSuccessTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOrderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tvOrderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tvCueOrPaidAmount, "field 'tvCueOrPaidAmount'");
    target.tvCueOrPaidAmount = finder.castView(view, R.id.tvCueOrPaidAmount, "field 'tvCueOrPaidAmount'");
    view = finder.findRequiredView(source, R.id.btnReviewOrderOrService, "field 'btnReviewOrderOrService'");
    target.btnReviewOrderOrService = finder.castView(view, R.id.btnReviewOrderOrService, "field 'btnReviewOrderOrService'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tvAppointTime, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, R.id.tvAppointTime, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.llTips, "field 'llTips'");
    target.llTips = finder.castView(view, R.id.llTips, "field 'llTips'");
  }

  /**
   * Clears every field that bind set; keep this list in step with bind.
   */
  @Override public void unbind(T target) {
    target.tvOrderState = null;
    target.tvCueOrPaidAmount = null;
    target.btnReviewOrderOrService = null;
    target.tvTips = null;
    target.tvAppointTime = null;
    target.llTips = null;
  }
}
