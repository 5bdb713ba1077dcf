/*
 * Binds and releases the views of a MasterAdapter row holder. bind looks up each required view by
 * id in the source and casts it into the matching holder field, and unbind clears those fields.
 * The description string passed with each lookup names the field in the error raised when the view
 * is missing or has the wrong type.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class MasterAdapter$ViewHolder$$ViewBinder<T extends MasterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public MasterAdapter$ViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'");
        target.tvNameAndPhone = (TextView) finder.castView(view, R.id.tvNameAndPhone, "field 'tvNameAndPhone'");
        view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'");
        target.tvDel = (TextView) finder.castView(view, R.id.tvDel, "field 'tvDel'");
        view = (View) finder.findRequiredView(source, R.id.imgMaster, "field 'imgMaster'");
        target.imgMaster = (ImageView) finder.castView(view, R.id.imgMaster, "field 'imgMaster'");
    }

    /**
     * Nulling the fields drops the holder's references to the row views once it is released.
     */
    public void unbind(T target) {
        target.tvNameAndPhone = null;
        target.tvAddress = null;
        target.tvDel = null;
        target.imgMaster = null;
    }
}
