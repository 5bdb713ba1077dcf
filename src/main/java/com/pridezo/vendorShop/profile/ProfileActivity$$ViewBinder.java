/*
 * Connects the profile screen's view fields to the views in its layout, then releases them. bind
 * looks up each of ten ids under the given source and stores the view, cast to the field's type,
 * on the target activity. unbind sets the same ten fields back to null, so bind must run before
 * the activity uses them.
 */
package com.pridezo.vendorShop.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.CircleImageView;

/**
 * The bound type must be ProfileActivity or a subclass, because the code writes that class's
 * package-visible fields directly.
 */
public class ProfileActivity$$ViewBinder<T extends com.pridezo.vendorShop.profile.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field description if an id is absent from the source.
   * The binding therefore fails on the first missing view, and the later fields are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgHeadInfo, "field 'imgHeadInfo'");
    target.imgHeadInfo = finder.castView(view, R.id.imgHeadInfo, "field 'imgHeadInfo'");
    view = finder.findRequiredView(source, R.id.tvUserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tvUserPhone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tvOutLogin, "field 'tvOutLogin'");
    target.tvOutLogin = finder.castView(view, R.id.tvOutLogin, "field 'tvOutLogin'");
    view = finder.findRequiredView(source, R.id.reUpdatePwd, "field 'reUpdatePwd'");
    target.reUpdatePwd = finder.castView(view, R.id.reUpdatePwd, "field 'reUpdatePwd'");
    view = finder.findRequiredView(source, R.id.reFeedback, "field 'reFeedback'");
    target.reFeedback = finder.castView(view, R.id.reFeedback, "field 'reFeedback'");
    view = finder.findRequiredView(source, R.id.rlUserServicesAgreement, "field 'rlUserServicesAgreement'");
    target.rlUserServicesAgreement = finder.castView(view, R.id.rlUserServicesAgreement, "field 'rlUserServicesAgreement'");
    view = finder.findRequiredView(source, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'");
    target.rlPrivacyPolicy = finder.castView(view, R.id.rlPrivacyPolicy, "field 'rlPrivacyPolicy'");
    view = finder.findRequiredView(source, R.id.rlVersion, "field 'rlVersion'");
    target.rlVersion = finder.castView(view, R.id.rlVersion, "field 'rlVersion'");
    view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.imgRemind, "field 'imgRemind'");
    target.imgRemind = finder.castView(view, R.id.imgRemind, "field 'imgRemind'");
  }

  /**
   * This sets exactly the fields that bind fills, and no others. Views used after this call are
   * null.
   */
  @Override public void unbind(T target) {
    target.imgHeadInfo = null;
    target.tvUserPhone = null;
    target.tvOutLogin = null;
    target.reUpdatePwd = null;
    target.reFeedback = null;
    target.rlUserServicesAgreement = null;
    target.rlPrivacyPolicy = null;
    target.rlVersion = null;
    target.tvVersion = null;
    target.imgRemind = null;
  }
}
