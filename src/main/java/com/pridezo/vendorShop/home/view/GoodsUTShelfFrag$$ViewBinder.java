/*
 * Generated ButterKnife binder for GoodsUTShelfFrag. bind requires the view with id listUTSelf and
 * casts it into the listUTSelf field, and unbind sets that field back to null.
 */
package com.pridezo.vendorShop.home.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;

public class GoodsUTShelfFrag$$ViewBinder<T extends GoodsUTShelfFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listUTSelf, "field 'listUTSelf'");
        target.listUTSelf = (PullToRefreshListView) finder.castView(view, R.id.listUTSelf, "field 'listUTSelf'");
    }

    @Override
    public void unbind(T target) {
        // Because of this reset, GoodsUTShelfFrag guards every use of listUTSelf inside its
        // request callbacks.
        target.listUTSelf = null;
    }
}
