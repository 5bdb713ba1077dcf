/*
 * Binds the two ScenePicturesAdapter.ViewHolder fields through ButterKnife: bind looks up each
 * view by id in the source and casts it to the field's type, and unbind clears both references.
 */
package com.pridezo.vendorShop.orders.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class ScenePicturesAdapter$ViewHolder$$ViewBinder<T extends ScenePicturesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
        target.imgView = finder.castView(view, R.id.imgView, "field 'imgView'");
        view = finder.findRequiredView(source, R.id.tvPictureName, "field 'tvPictureName'");
        target.tvPictureName = finder.castView(view, R.id.tvPictureName, "field 'tvPictureName'");
    }

    @Override
    public void unbind(T target) {
        target.imgView = null;
        target.tvPictureName = null;
    }
}
