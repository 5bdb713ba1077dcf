/*
 * Binds the views of the forgot-password screen to the matching fields of the target activity, and
 * clears those fields again on unbind. Each of the six fields is looked up by its layout id and
 * cast to the field's declared type.
 */
package com.pridezo.vendorShop.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class ForgotPwdActivity$$ViewBinder<T extends com.pridezo.vendorShop.profile.ForgotPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView stops binding with an error if an id
    // is absent from the layout, so any id added here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edUserPhone, "field 'edUserPhone'");
    target.edUserPhone = finder.castView(view, R.id.edUserPhone, "field 'edUserPhone'");
    view = finder.findRequiredView(source, R.id.edUpdPwdCode, "field 'edUpdPwdCode'");
    target.edUpdPwdCode = finder.castView(view, R.id.edUpdPwdCode, "field 'edUpdPwdCode'");
    view = finder.findRequiredView(source, R.id.imgVerification, "field 'imgVerification'");
    target.imgVerification = finder.castView(view, R.id.imgVerification, "field 'imgVerification'");
    view = finder.findRequiredView(source, R.id.btnSendMessageCode, "field 'btnSendMessageCode'");
    target.btnSendMessageCode = finder.castView(view, R.id.btnSendMessageCode, "field 'btnSendMessageCode'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.title = null;
    target.edUserPhone = null;
    target.edUpdPwdCode = null;
    target.imgVerification = null;
    target.btnSendMessageCode = null;
  }
}
