/*
 * Looks up the five views of one tracking-progress row by id and stores them in
 * OrderTrackingProgressAdapter.MyViewHolder. findRequiredView fails, naming the field, if an id is
 * missing from the row layout, and castView checks the ImageView and TextView types. The two line
 * views stay as plain View. unbind clears every field.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class OrderTrackingProgressAdapter$MyViewHolder$$ViewBinder<T extends OrderTrackingProgressAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = (View) view;
    view = (View) finder.findRequiredView(source, R.id.ivProgressPoint, "field 'ivProgressPoint'");
    target.ivProgressPoint = (ImageView) finder.castView(view, R.id.ivProgressPoint, "field 'ivProgressPoint'");
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.tvProgressDesc, "field 'tvProgressDesc'");
    target.tvProgressDesc = (TextView) finder.castView(view, R.id.tvProgressDesc, "field 'tvProgressDesc'");
    view = (View) finder.findRequiredView(source, R.id.tvProgressTime, "field 'tvProgressTime'");
    target.tvProgressTime = (TextView) finder.castView(view, R.id.tvProgressTime, "field 'tvProgressTime'");
  }

  @Override public void unbind(T target) {
    target.line1 = null;
    target.ivProgressPoint = null;
    target.line = null;
    target.tvProgressDesc = null;
    target.tvProgressTime = null;
  }
}
