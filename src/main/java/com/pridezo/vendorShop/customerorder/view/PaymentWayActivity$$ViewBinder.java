/*
 * Connects the six view fields of PaymentWayActivity to views in its inflated layout by looking
 * each one up by resource id and casting it to the field's type. bind fills the fields and unbind
 * clears them. findRequiredView fails when an id is absent, so a layout missing any of these views
 * stops binding.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pay.ThirdPayWay;

public class PaymentWayActivity$$ViewBinder<T extends PaymentWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error raised when this view cannot be found.
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.thirdPayWay, "field 'thirdPayWay'");
    target.thirdPayWay = finder.castView(view, R.id.thirdPayWay, "field 'thirdPayWay'");
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the views once they are torn down.
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.title = null;
    target.thirdPayWay = null;
    target.tvBuy = null;
    target.tvMoney = null;
  }
}
