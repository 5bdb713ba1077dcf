/*
 * Binds the reset-password screen's views to ResetPwdActivity. For each of nine resource ids, bind
 * finds the view in the source hierarchy, casts it to the declared widget type and stores it in
 * the matching activity field. unbind clears the same nine fields. A view added to one method
 * therefore needs its counterpart in the other.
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

/**
 * The type parameter lets this binder fill a ResetPwdActivity or any subclass, because it writes
 * the activity's package-private fields directly.
 */
public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds the view first, then
    // casts it.
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // hierarchy, and castView fails the same way if the view is not the declared widget type.
    view = (View) finder.findRequiredView(source, R.id.edUserPhone, "field 'edUserPhone'");
    target.edUserPhone = (ClearEditText) finder.castView(view, R.id.edUserPhone, "field 'edUserPhone'");
    view = (View) finder.findRequiredView(source, R.id.edUpdPwdCode, "field 'edUpdPwdCode'");
    target.edUpdPwdCode = (ClearEditText) finder.castView(view, R.id.edUpdPwdCode, "field 'edUpdPwdCode'");
    view = (View) finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode'");
    target.tvGetCode = (TextView) finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view = (View) finder.findRequiredView(source, R.id.edNewPwd, "field 'edNewPwd'");
    target.edNewPwd = (ClearEditText) finder.castView(view, R.id.edNewPwd, "field 'edNewPwd'");
    view = (View) finder.findRequiredView(source, R.id.imgIsShowNewPwd, "field 'imgIsShowNewPwd'");
    target.imgIsShowNewPwd = (ImageButton) finder.castView(view, R.id.imgIsShowNewPwd, "field 'imgIsShowNewPwd'");
    view = (View) finder.findRequiredView(source, R.id.llNewPwd, "field 'llNewPwd'");
    target.llNewPwd = (LinearLayout) finder.castView(view, R.id.llNewPwd, "field 'llNewPwd'");
    view = (View) finder.findRequiredView(source, R.id.edNewPwdAgain, "field 'edNewPwdAgain'");
    target.edNewPwdAgain = (ClearEditText) finder.castView(view, R.id.edNewPwdAgain, "field 'edNewPwdAgain'");
    view = (View) finder.findRequiredView(source, R.id.imgIsShowNewPwdAgain, "field 'imgIsShowNewPwdAgain'");
    target.imgIsShowNewPwdAgain = (ImageButton) finder.castView(view, R.id.imgIsShowNewPwdAgain, "field 'imgIsShowNewPwdAgain'");
    view = (View) finder.findRequiredView(source, R.id.btnSubmitNewPwd, "field 'btnSubmitNewPwd'");
    target.btnSubmitNewPwd = (Button) finder.castView(view, R.id.btnSubmitNewPwd, "field 'btnSubmitNewPwd'");
  }

  @Override
  public void unbind(T target) {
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
