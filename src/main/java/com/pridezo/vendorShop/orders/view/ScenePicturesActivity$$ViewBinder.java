/*
 * Looks up the activity's root linear layout and scroll view by id in the given source and assigns
 * them to the activity's fields; unbind clears both.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class ScenePicturesActivity$$ViewBinder<T extends ScenePicturesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error that names the field when the id is absent, instead of
    // leaving the field null.
    View view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.<LinearLayout>castView(view, R.id.llRoot, "field 'llRoot'");
    View view1 = finder.findRequiredView(source, R.id.slOrderDetail, "field 'slOrderDetail'");
    target.slOrderDetail = finder.<ScrollView>castView(view1, R.id.slOrderDetail, "field 'slOrderDetail'");
  }

  /**
   * Nulling the fields drops the activity's references to these views.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.slOrderDetail = null;
  }
}
