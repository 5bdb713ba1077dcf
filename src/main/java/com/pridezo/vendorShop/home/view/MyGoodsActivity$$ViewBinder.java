/*
 * Binds the five views of the goods screen to a MyGoodsActivity. bind finds each id in the source,
 * casts the view to the field's type and stores it; unbind sets the same five fields back to null.
 * A missing id, or a widget of the wrong class, makes bind throw an exception whose message names
 * the quoted field.
 */
package com.pridezo.vendorShop.home.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class MyGoodsActivity$$ViewBinder<T extends MyGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnRight, "field 'imgbtnRight'");
    target.imgbtnRight = finder.castView(view, R.id.imgbtnRight, "field 'imgbtnRight'");
    view = finder.findRequiredView(source, R.id.btnOnSale, "field 'btnOnSale'");
    target.btnOnSale = finder.castView(view, R.id.btnOnSale, "field 'btnOnSale'");
    view = finder.findRequiredView(source, R.id.btnUnderTheShelf, "field 'btnUnderTheShelf'");
    target.btnUnderTheShelf = finder.castView(view, R.id.btnUnderTheShelf, "field 'btnUnderTheShelf'");
    view = finder.findRequiredView(source, R.id.llMyGoods, "field 'llMyGoods'");
    target.llMyGoods = finder.castView(view, R.id.llMyGoods, "field 'llMyGoods'");
    // flMyGoods is the container into which MyGoodsActivity.replace swaps the tab fragments.
    view = finder.findRequiredView(source, R.id.flMyGoods, "field 'flMyGoods'");
    target.flMyGoods = finder.castView(view, R.id.flMyGoods, "field 'flMyGoods'");
  }

  @Override public void unbind(T target) {
    target.imgbtnRight = null;
    target.btnOnSale = null;
    target.btnUnderTheShelf = null;
    target.llMyGoods = null;
    target.flMyGoods = null;
  }
}
