/*
 * Binds the single tvType text view of a FeedBackTypeAdapter row holder and nulls it in unbind; a
 * layout without tvType makes binding fail.
 */
package com.pridezo.vendorShop.profile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class FeedBackTypeAdapter$ViewHolder$$ViewBinder<T extends com.pridezo.vendorShop.profile.adapter.FeedBackTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tvType, "field 'tvType'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
  }
}
