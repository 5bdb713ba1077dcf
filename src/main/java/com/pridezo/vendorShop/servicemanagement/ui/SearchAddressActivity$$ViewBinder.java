/*
 * Generated ButterKnife binder that finds the five views of SearchAddressActivity in the given
 * source and stores them in the activity's package-visible fields. unbind clears the same fields
 * again.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.ClearEditText;

public class SearchAddressActivity$$ViewBinder<T extends com.pridezo.vendorShop.servicemanagement.ui.SearchAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the bound
    // layout, so every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.cetSearch, "field 'cetSearch'");
    target.cetSearch = (ClearEditText) finder.castView(view, R.id.cetSearch, "field 'cetSearch'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.lvSearch, "field 'lvSearch'");
    target.lvSearch = (ListView) finder.castView(view, R.id.lvSearch, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.tvNoAddress, "field 'tvNoAddress'");
    target.tvNoAddress = (TextView) finder.castView(view, R.id.tvNoAddress, "field 'tvNoAddress'");
    // The empty container is looked up by the platform id android.R.id.empty, not an app id.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'empty'");
    target.empty = (LinearLayout) finder.castView(view, android.R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released once the activity is gone; bind must run
    // again before any field is read.
    target.cetSearch = null;
    target.tvCancel = null;
    target.lvSearch = null;
    target.tvNoAddress = null;
    target.empty = null;
  }
}
