/*
 * Wires the four @Bind fields of AppointmentTimeFrag: it looks up each id in the source and casts
 * the view to the field's type. unbind nulls the same four fields and runs when the fragment calls
 * ButterKnife.unbind in onDestroyView. Each lookup passes the field name, so a missing view or a
 * wrong type is reported against that field.
 */
package com.pridezo.vendorShop.servicemanagement.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class AppointmentTimeFrag$$ViewBinder<T extends AppointmentTimeFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTap2, "field 'tvTap2'");
    target.tvTap2 = (TextView) finder.castView(view, R.id.tvTap2, "field 'tvTap2'");
    view = finder.findRequiredView(source, R.id.gvGridView, "field 'gvGridView'");
    target.gvGridView = (GridView) finder.castView(view, R.id.gvGridView, "field 'gvGridView'");
    view = finder.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.llEmptyView = (RelativeLayout) finder.castView(view, R.id.llEmptyView, "field 'llEmptyView'");
    view = finder.findRequiredView(source, R.id.llGridView, "field 'llGridView'");
    target.llGridView = (LinearLayout) finder.castView(view, R.id.llGridView, "field 'llGridView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets the destroyed view tree be collected while the fragment lives on.
    // It is also why the fragment's callbacks find gvGridView null after the view is gone.
    target.tvTap2 = null;
    target.gvGridView = null;
    target.llEmptyView = null;
    target.llGridView = null;
  }
}
