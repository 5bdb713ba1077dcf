/*
 * Connects MainActivity's annotated view fields to views found by id. bind looks up each required
 * view in source and casts it into its field, and unbind nulls the same three fields so the views
 * are no longer held after teardown.
 */
package com.pridezo.vendorShop.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.XViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and puts the quoted field description in its
    // message, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.rgTabbar, "field 'rgTabbar'");
    target.rgTabbar = finder.castView(view, R.id.rgTabbar, "field 'rgTabbar'");
    view = finder.findRequiredView(source, R.id.xvpContainer, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.xvpContainer, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.rgTabbar = null;
    target.mViewPager = null;
    target.tvRight = null;
  }
}
