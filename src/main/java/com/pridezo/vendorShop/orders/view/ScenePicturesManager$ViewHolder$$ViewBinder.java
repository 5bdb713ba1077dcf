/*
 * Binds the four views of one scene picture row by id inside the row view: service name, fault
 * text, result text and picture grid. unbind nulls all four. ScenePicturesManager.ViewHolder
 * triggers this through ButterKnife.bind in its constructor.
 */
package com.pridezo.vendorShop.orders.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.GridViewForScrollView;

public class ScenePicturesManager$ViewHolder$$ViewBinder<T extends ScenePicturesManager.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so a row layout that lacks one of these ids fails at bind time
    // rather than leaving a field null.
    View view = finder.findRequiredView(source, R.id.tvServiceName, "field 'tvServiceName'");
    target.tvServiceName = finder.<TextView>castView(view, R.id.tvServiceName, "field 'tvServiceName'");
    View view1 = finder.findRequiredView(source, R.id.tvWhy, "field 'tvWhy'");
    target.tvWhy = finder.<TextView>castView(view1, R.id.tvWhy, "field 'tvWhy'");
    View view2 = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.<TextView>castView(view2, R.id.tvResult, "field 'tvResult'");
    View view3 = finder.findRequiredView(source, R.id.svViewPicture, "field 'svViewPicture'");
    // The grid keeps the GridViewForScrollView type because PhotoAddWithPreviewHelp takes that
    // type for its picture cells.
    target.svViewPicture = finder.<GridViewForScrollView>castView(view3, R.id.svViewPicture, "field 'svViewPicture'");
  }

  @Override public void unbind(T target) {
    target.tvServiceName = null;
    target.tvWhy = null;
    target.tvResult = null;
    target.svViewPicture = null;
  }
}
