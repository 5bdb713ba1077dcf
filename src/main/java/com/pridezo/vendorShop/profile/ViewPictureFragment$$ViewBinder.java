/*
 * Attaches the three annotated view fields of a ViewPictureFragment to views in its layout and
 * later clears them. bind looks up each id as a required view, casts it to the field's type and
 * assigns it; unbind nulls the same three fields, so it belongs after bind, once those views are
 * no longer used.
 */
package com.pridezo.vendorShop.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class ViewPictureFragment$$ViewBinder<T extends com.pridezo.vendorShop.profile.ViewPictureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from source, so the
    // layout must hold image, tvInstroduce and loading.
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tvInstroduce, "field 'tvInstroduce'");
    target.tvInstroduce = (TextView) finder.castView(view, R.id.tvInstroduce, "field 'tvInstroduce'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.tvInstroduce = null;
    target.progressBar = null;
  }
}
