/*
 * Looks up each view the reason screen uses in the given source by resource id and stores it in
 * the matching package-visible field of the activity, and clears the same fields again on unbind.
 * bind has to run after the layout holding these ids is in place, since every lookup is a required
 * one. unbind sets to null the same nine fields that bind filled, so the activity stops holding
 * those views.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.HorizontalMatchParentFlowLayout;

public class CancelOrAmendReasonActivity$$ViewBinder<T extends CancelOrAmendReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it is only the step between finding a view and casting
    // it into a field.
    View view;
    view = finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    // The id and the field description go to castView as well as to findRequiredView, so a wrong
    // type is reported against the field being bound.
    target.tvText = (TextView) finder.castView(view, R.id.tvText, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // vLine is kept as a plain View, so it is stored without a castView step.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.hmpFlowLayout, "field 'hmpFlowLayout'");
    target.hmpFlowLayout = (HorizontalMatchParentFlowLayout) finder.castView(view, R.id.hmpFlowLayout, "field 'hmpFlowLayout'");
    view = finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = (EditText) finder.castView(view, R.id.etDescription, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.tvDescriptionNum, "field 'tvDescriptionNum'");
    target.tvDescriptionNum = (TextView) finder.castView(view, R.id.tvDescriptionNum, "field 'tvDescriptionNum'");
    view = finder.findRequiredView(source, R.id.tvCancelRules, "field 'tvCancelRules'");
    target.tvCancelRules = (TextView) finder.castView(view, R.id.tvCancelRules, "field 'tvCancelRules'");
    view = finder.findRequiredView(source, R.id.rlReason, "field 'rlReason'");
    target.rlReason = (RelativeLayout) finder.castView(view, R.id.rlReason, "field 'rlReason'");
    view = finder.findRequiredView(source, R.id.rlAll, "field 'rlAll'");
    target.rlAll = (RelativeLayout) finder.castView(view, R.id.rlAll, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is cleared here, one for one; a field added to bind needs a
    // matching line here.
    target.tvText = null;
    target.vLine = null;
    target.hmpFlowLayout = null;
    target.etDescription = null;
    target.tvDescriptionNum = null;
    target.tvCancelRules = null;
    target.rlReason = null;
    target.rlAll = null;
    target.btnSubmit = null;
  }
}
