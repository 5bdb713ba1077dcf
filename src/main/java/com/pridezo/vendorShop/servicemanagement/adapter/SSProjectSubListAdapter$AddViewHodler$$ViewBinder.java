/*
 * Binds the add-row holder of SSProjectSubListAdapter. bind looks up the required tvAddText and
 * tvAdd views by id, casts them into its fields and names each field in any lookup error; unbind
 * sets both fields back to null.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class SSProjectSubListAdapter$AddViewHodler$$ViewBinder<T extends SSProjectSubListAdapter.AddViewHodler> implements ButterKnife.ViewBinder<T> {
    public SSProjectSubListAdapter$AddViewHodler$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tvAddText, "field 'tvAddText'");
        target.tvAddText = (TextView) finder.castView(view, R.id.tvAddText, "field 'tvAddText'");
        view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
        target.tvAdd = (TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    }

    public void unbind(T target) {
        target.tvAddText = null;
        target.tvAdd = null;
    }
}
