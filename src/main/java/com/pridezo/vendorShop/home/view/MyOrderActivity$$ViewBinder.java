/*
 * Wires the five view fields of MyOrderActivity from the layout: bind looks each id up in source
 * through the finder, casts the view to the field's type and stores it on the target, and unbind
 * sets the same fields back to null. bind has to run before the activity touches any of these
 * fields.
 */
package com.pridezo.vendorShop.home.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;

public class MyOrderActivity$$ViewBinder<T extends com.pridezo.vendorShop.home.view.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, and castView does
    // the same when the view has another type.
    view = (View) finder.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack'");
    target.imgBtnBack = (ImageButton) finder.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is stored without a cast.
    target.viewLine = view;
    view = (View) finder.findRequiredView(source, R.id.reTitle, "field 'reTitle'");
    target.reTitle = (RelativeLayout) finder.castView(view, R.id.reTitle, "field 'reTitle'");
    view = (View) finder.findRequiredView(source, R.id.listOrder, "field 'listOrder'");
    target.listOrder = (PullToRefreshListView) finder.castView(view, R.id.listOrder, "field 'listOrder'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity stops holding its views once they are
    // released.
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.reTitle = null;
    target.listOrder = null;
  }
}
