/*
 * Binds the five views that MethodOfPaymentActivity's annotated fields name, looking each one up
 * by id in the source, casting it to the field's type and storing it on the target; unbind sets
 * those same fields back to null.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class MethodOfPaymentActivity$$ViewBinder<T extends com.pridezo.vendorShop.customerorder.view.MethodOfPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed with each lookup and cast so that a missing view or a wrong
    // type can be reported by field name.
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.dtMoney, "field 'dtMoney'");
    target.dtMoney = finder.castView(view, R.id.dtMoney, "field 'dtMoney'");
    view = finder.findRequiredView(source, R.id.rvPayList, "field 'rvPayList'");
    target.rvPayList = finder.castView(view, R.id.rvPayList, "field 'rvPayList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the view references, so the fields must be bound again before they
    // are used.
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.dtMoney = null;
    target.rvPayList = null;
  }
}
