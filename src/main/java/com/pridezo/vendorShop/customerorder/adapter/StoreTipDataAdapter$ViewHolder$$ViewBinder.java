/*
 * Binds and releases the two TextView fields of StoreTipDataAdapter.ViewHolder. bind finds
 * tvNumber and tvTip in the source view and casts them, and fails with the field name if either id
 * is missing.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class StoreTipDataAdapter$ViewHolder$$ViewBinder<T extends StoreTipDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
  }

  /**
   * Drops both view references, so a bind must run again before the holder's text views can be
   * used.
   */
  @Override public void unbind(T target) {
    target.tvNumber = null;
    target.tvTip = null;
  }
}
