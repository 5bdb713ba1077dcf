/*
 * Connects a FeedBackPhotoAdapter row holder to its four views: the image container, the picture,
 * the camera icon and the close icon. bind finds each id as a required view in source, casts it
 * and assigns it; unbind nulls all four fields again. A row layout missing any of these ids makes
 * binding fail.
 */
package com.pridezo.vendorShop.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class FeedBackPhotoAdapter$ViewHolder$$ViewBinder<T extends com.pridezo.vendorShop.profile.adapter.FeedBackPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rlImg is bound first; the adapter resizes it right after construction.
    view = finder.findRequiredView(source, R.id.rlImg, "field 'rlImg'");
    target.rlImg = (RelativeLayout) finder.castView(view, R.id.rlImg, "field 'rlImg'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.imgCamera, "field 'imgCamera'");
    target.imgCamera = (ImageView) finder.castView(view, R.id.imgCamera, "field 'imgCamera'");
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose'");
    target.imgClose = (ImageView) finder.castView(view, R.id.imgClose, "field 'imgClose'");
  }

  @Override public void unbind(T target) {
    target.rlImg = null;
    target.img = null;
    target.imgCamera = null;
    target.imgClose = null;
  }
}
