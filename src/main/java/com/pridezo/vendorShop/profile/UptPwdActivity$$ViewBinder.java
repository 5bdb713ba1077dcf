/*
 * Connects UptPwdActivity's nine widget fields to views found in a given source. bind looks up
 * each id through the Finder, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same nine fields back to null. findRequiredView throws when an id is
 * absent from the source and puts the quoted field description in its message, so bind either
 * fills every field or stops at the first missing one. bind has to run before the activity touches
 * these fields, and after unbind they read as null.
 */
package com.pridezo.vendorShop.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.ClearEditText;

public class UptPwdActivity$$ViewBinder<T extends UptPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup: each id is found first and only then cast, so a
    // wrong widget type fails on the cast step rather than the lookup.
    view = finder.findRequiredView(source, R.id.edUserPhone, "field 'edUserPhone'");
    target.edUserPhone = finder.castView(view, R.id.edUserPhone, "field 'edUserPhone'");
    view = finder.findRequiredView(source, R.id.edUpdPwdCode, "field 'edUpdPwdCode'");
    target.edUpdPwdCode = finder.castView(view, R.id.edUpdPwdCode, "field 'edUpdPwdCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.edNewPwd, "field 'edNewPwd'");
    target.edNewPwd = finder.castView(view, R.id.edNewPwd, "field 'edNewPwd'");
    view = finder.findRequiredView(source, R.id.imgIsShowNewPwd, "field 'imgIsShowNewPwd'");
    target.imgIsShowNewPwd = finder.castView(view, R.id.imgIsShowNewPwd, "field 'imgIsShowNewPwd'");
    view = finder.findRequiredView(source, R.id.llNewPwd, "field 'llNewPwd'");
    target.llNewPwd = finder.castView(view, R.id.llNewPwd, "field 'llNewPwd'");
    view = finder.findRequiredView(source, R.id.edNewPwdAgain, "field 'edNewPwdAgain'");
    target.edNewPwdAgain = finder.castView(view, R.id.edNewPwdAgain, "field 'edNewPwdAgain'");
    view = finder.findRequiredView(source, R.id.imgIsShowNewPwdAgain, "field 'imgIsShowNewPwdAgain'");
    target.imgIsShowNewPwdAgain = finder.castView(view, R.id.imgIsShowNewPwdAgain, "field 'imgIsShowNewPwdAgain'");
    view = finder.findRequiredView(source, R.id.btnSubmitNewPwd, "field 'btnSubmitNewPwd'");
    target.btnSubmitNewPwd = finder.castView(view, R.id.btnSubmitNewPwd, "field 'btnSubmitNewPwd'");
  }

  /**
   * Drops the activity's references to its views; it does not check that bind ran first.
   */
  @Override public void unbind(T target) {
    target.edUserPhone = null;
    target.edUpdPwdCode = null;
    target.tvGetCode = null;
    target.edNewPwd = null;
    target.imgIsShowNewPwd = null;
    target.llNewPwd = null;
    target.edNewPwdAgain = null;
    target.imgIsShowNewPwdAgain = null;
    target.btnSubmitNewPwd = null;
  }
}
