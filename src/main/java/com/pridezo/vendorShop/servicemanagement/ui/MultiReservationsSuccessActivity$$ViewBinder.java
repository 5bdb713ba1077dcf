/*
 * Binds and clears the six view fields of MultiReservationsSuccessActivity through ButterKnife.
 * bind finds each required id in the source layout, fails with the quoted description if the id is
 * absent, and casts the view to the field's type. unbind nulls the same six fields.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;

import com.pridezo.vendorShop.R;

public class MultiReservationsSuccessActivity$$ViewBinder<T extends com.pridezo.vendorShop.servicemanagement.ui.MultiReservationsSuccessActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Called once the success layout is inflated; every field is assigned from the same source root.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvOrderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tvOrderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tvContinueOrder, "field 'tvContinueOrder'");
    target.tvContinueOrder = finder.castView(view, R.id.tvContinueOrder, "field 'tvContinueOrder'");
    view = finder.findRequiredView(source, R.id.tvViewTheOrder, "field 'tvViewTheOrder'");
    target.tvViewTheOrder = finder.castView(view, R.id.tvViewTheOrder, "field 'tvViewTheOrder'");
  }

  /**
   * Drops every view reference that bind set, matching its six fields one for one.
   */
  @Override public void unbind(T target) {
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.title = null;
    target.tvOrderState = null;
    target.tvContinueOrder = null;
    target.tvViewTheOrder = null;
  }
}
