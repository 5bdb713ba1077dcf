/*
 * Reads the two colour ints for MyOrderItemAdapter's @BindColor fields from the source's resources
 * when ButterKnife binds it. unbind does nothing, because plain ints hold no view references.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class MyOrderItemAdapter$$ViewBinder<T extends MyOrderItemAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.gray = res.getColor(R.color.gray1);
    target.gray4 = res.getColor(R.color.gray4);
  }

  @Override public void unbind(T target) {
  }
}
