/*
 * Binds the seven product-row fields of a ProductListAdapter.ViewHolder to the views of its
 * inflated layout, and clears them again. bind resolves each id through the finder as a required
 * view, then casts it to the field's declared type: an ImageView for the picture, a RelativeLayout
 * for the sold-out overlay, and TextViews for name, standard, stock, price and buy. unbind sets
 * all seven fields to null so the holder stops referencing the row views.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends ProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup means an absent id fails at bind time rather than leaving a null field
        // for createView to hit later.
        view = (View) finder.findRequiredView(source, R.id.imgGoodsMasterPicture, "field 'imgGoodsMasterPicture'");
        target.imgGoodsMasterPicture = (ImageView) finder.castView(view, R.id.imgGoodsMasterPicture, "field 'imgGoodsMasterPicture'");
        // The cast must match the layout's real type, or castView fails while naming this field.
        view = (View) finder.findRequiredView(source, R.id.rlSoldOut, "field 'rlSoldOut'");
        target.rlSoldOut = (RelativeLayout) finder.castView(view, R.id.rlSoldOut, "field 'rlSoldOut'");
        view = (View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.tvStandardName, "field 'tvStandardName'");
        target.tvStandardName = (TextView) finder.castView(view, R.id.tvStandardName, "field 'tvStandardName'");
        view = (View) finder.findRequiredView(source, R.id.tvStock, "field 'tvStock'");
        target.tvStock = (TextView) finder.castView(view, R.id.tvStock, "field 'tvStock'");
        view = (View) finder.findRequiredView(source, R.id.tvMaterialPrice, "field 'tvMaterialPrice'");
        target.tvMaterialPrice = (TextView) finder.castView(view, R.id.tvMaterialPrice, "field 'tvMaterialPrice'");
        view = (View) finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'");
        target.tvBuy = (TextView) finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same seven fields that bind assigned.
        target.imgGoodsMasterPicture = null;
        target.rlSoldOut = null;
        target.tvGoodsName = null;
        target.tvStandardName = null;
        target.tvStock = null;
        target.tvMaterialPrice = null;
        target.tvBuy = null;
    }
}
