/*
 * Looks up each view the activity needs from the inflated source by its resource id, casts it to
 * the field's widget type and stores it on the activity, and unbind clears those same references
 * again. bind must run before the activity touches any of these fields, and after unbind every one
 * of them is null.
 */
package com.pridezo.vendorShop.customerorder.view;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;
import com.pridezo.vendorShop.common.widgets.MyTabLayout;

@SuppressWarnings("unchecked")
public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One scratch reference is reused for every lookup, since each view is stored on the
        // target right after its cast.
        android.view.View view;

        view = (android.view.View) finder.findRequiredView(source, R.id.loadingTag, "field 'loadingTag'");
        target.loadingTag = (android.widget.LinearLayout) finder.castView(view, R.id.loadingTag, "field 'loadingTag'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
        target.tvTips = (android.widget.TextView) finder.castView(view, R.id.tvTips, "field 'tvTips'");

        view = (android.view.View) finder.findRequiredView(source, R.id.listProduct, "field 'listProduct'");
        // The layout entry for this id must be the custom pull-to-refresh list type, or the cast
        // step rejects it.
        target.listProduct = (PullToRefreshListView) finder.castView(view, R.id.listProduct, "field 'listProduct'");
        view = (android.view.View) finder.findRequiredView(source, R.id.edGoodsName, "field 'edGoodsName'");
        target.edGoodsName = (android.widget.EditText) finder.castView(view, R.id.edGoodsName, "field 'edGoodsName'");
        view = (android.view.View) finder.findRequiredView(source, R.id.imgbtnScan, "field 'imgbtnScan'");
        target.imgbtnScan = (android.widget.ImageButton) finder.castView(view, R.id.imgbtnScan, "field 'imgbtnScan'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
        target.tvCancel = (android.widget.TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view = (android.view.View) finder.findRequiredView(source, R.id.imgBtnClose, "field 'imgBtnClose'");
        target.imgBtnClose = (android.widget.ImageButton) finder.castView(view, R.id.imgBtnClose, "field 'imgBtnClose'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (MyTabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.loadingTag = null;
        target.tvTips = null;
        target.listProduct = null;
        target.edGoodsName = null;
        target.imgbtnScan = null;
        target.tvCancel = null;
        target.imgBtnClose = null;
        target.tabLayout = null;

    }
}
