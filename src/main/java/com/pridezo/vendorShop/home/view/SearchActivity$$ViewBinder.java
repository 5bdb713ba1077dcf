/*
 * Binds SearchActivity's view fields from its layout for ButterKnife. bind looks up each required
 * view by id in source and casts it into the matching field on the target, and unbind clears the
 * same five fields.
 */
package com.pridezo.vendorShop.home.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.widgets.ClearEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The field name passed with each lookup and cast identifies which field failed when an id is
   * missing or the view has the wrong type. No lookup depends on another, so their order does not
   * matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvChooseSearch, "field 'tvChooseSearch'");
    target.tvChooseSearch = (TextView) finder.castView(view, R.id.tvChooseSearch, "field 'tvChooseSearch'");
    view = (View) finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
    target.edtSearch = (ClearEditText) finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = (View) finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = (View) finder.findRequiredView(source, R.id.listSearch, "field 'listSearch'");
    target.listSearch = (PullToRefreshListView) finder.castView(view, R.id.listSearch, "field 'listSearch'");
  }

  /**
   * Nulling the fields lets the activity drop its view references. Any view field added to bind
   * must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvChooseSearch = null;
    target.edtSearch = null;
    target.tvCancel = null;
    target.rlTitle = null;
    target.listSearch = null;
  }
}
