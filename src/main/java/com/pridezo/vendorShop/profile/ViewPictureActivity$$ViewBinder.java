/*
 * Finds ViewPictureActivity's pager, back button, right-hand text view and dot container by id in
 * the given source, casts each to its field type and stores it on the target; unbind sets the same
 * four fields back to null. The id pager fills the field mPager, and a missing id makes
 * findRequiredView throw with the quoted field name in the message.
 */
package com.pridezo.vendorShop.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.HackyViewPager;

public class ViewPictureActivity$$ViewBinder<T extends ViewPictureActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.guideDots, "field 'guideDots'");
    target.guideDots = finder.castView(view, R.id.guideDots, "field 'guideDots'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.imgbtnBack = null;
    target.tvRight = null;
    target.guideDots = null;
  }
}
