/*
 * Connects NewAddressActivity's eight view fields to the views in its layout, and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and assigns it. unbind nulls the same eight fields so the activity no longer holds its views.
 * bind must run before any field is used; after unbind the fields are null, which the activity's
 * event handler checks for.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class NewAddressActivity$$ViewBinder<T extends com.pridezo.vendorShop.servicemanagement.ui.NewAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and casts it to the declared field type.
   * findRequiredView fails with the quoted field description if the id is absent from source, so a
   * layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.edUserName, "field 'edUserName'");
    target.edUserName = finder.castView(view, R.id.edUserName, "field 'edUserName'");
    view = finder.findRequiredView(source, R.id.edUserPhone, "field 'edUserPhone'");
    target.edUserPhone = finder.castView(view, R.id.edUserPhone, "field 'edUserPhone'");
    view = finder.findRequiredView(source, R.id.tvChoiceAddress, "field 'tvChoiceAddress'");
    target.tvChoiceAddress = finder.castView(view, R.id.tvChoiceAddress, "field 'tvChoiceAddress'");
    view = finder.findRequiredView(source, R.id.edDetailAddress, "field 'edDetailAddress'");
    target.edDetailAddress = finder.castView(view, R.id.edDetailAddress, "field 'edDetailAddress'");
    view = finder.findRequiredView(source, R.id.edRequirementDescription, "field 'edRequirementDescription'");
    target.edRequirementDescription = finder.castView(view, R.id.edRequirementDescription, "field 'edRequirementDescription'");
    view = finder.findRequiredView(source, R.id.btnConfirmExchange, "field 'btnConfirmExchange'");
    target.btnConfirmExchange = finder.castView(view, R.id.btnConfirmExchange, "field 'btnConfirmExchange'");
  }

  /**
   * Nulls exactly the fields that bind assigned. ButterKnife.unbind in the activity's onDestroy
   * reaches this method, and eventComming relies on tvChoiceAddress being null afterwards.
   */
  @Override public void unbind(T target) {
    target.ivArrow = null;
    target.imgbtnBack = null;
    target.edUserName = null;
    target.edUserPhone = null;
    target.tvChoiceAddress = null;
    target.edDetailAddress = null;
    target.edRequirementDescription = null;
    target.btnConfirmExchange = null;
  }
}
