/*
 * Binds the activity's title bar, tab strip and pager views from their layout IDs onto its fields,
 * and later clears them. bind needs the layout to be inflated first, because every lookup is
 * required. unbind nulls the same five fields.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.lib.smartlayout.SmartTabLayout;
import com.pridezo.vendorShop.R;

public class HistoryPayListActivity$$ViewBinder<T extends HistoryPayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = (ImageButton) finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.smartLayoutOrder, "field 'smartLayoutOrder'");
    target.smartLayoutOrder = (SmartTabLayout) finder.castView(view, R.id.smartLayoutOrder, "field 'smartLayoutOrder'");
    view = finder.findRequiredView(source, R.id.pagerOrder, "field 'pagerOrder'");
    target.pagerOrder = (ViewPager) finder.castView(view, R.id.pagerOrder, "field 'pagerOrder'");
  }

  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.title = null;
    target.smartLayoutOrder = null;
    target.pagerOrder = null;
  }
}
