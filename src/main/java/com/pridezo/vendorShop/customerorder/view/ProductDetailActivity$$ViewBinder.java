/*
 * Connects the product detail screen's view fields to the views of its inflated layout, and later
 * clears them. bind looks up each id through the ButterKnife finder on the given source, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same nineteen
 * fields back to null. bind has to run after the layout exists and before the screen reads any of
 * these fields.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.GoTopScrollView;
import com.pridezo.vendorShop.common.widgets.ListViewForScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Typed on T, so it serves ProductDetailActivity and any subclass, and writes straight into that
 * class's package-visible fields.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. A missing id makes findRequiredView fail with the quoted field
     * description rather than leave a null field. castView reports the same description when the
     * view has another type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused to hold each found view before it is cast and stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.pcfl, "field 'pcfl'");
        target.pcfl = (PtrClassicFrameLayout) finder.castView(view, R.id.pcfl, "field 'pcfl'");
        view = (View) finder.findRequiredView(source, R.id.scGoTop, "field 'scGoTop'");
        target.scGoTop = (GoTopScrollView) finder.castView(view, R.id.scGoTop, "field 'scGoTop'");
        view = (View) finder.findRequiredView(source, R.id.btnToTop, "field 'btnToTop'");
        target.btnToTop = (ImageView) finder.castView(view, R.id.btnToTop, "field 'btnToTop'");
        // viewTitleLine is declared as a plain View, so the found view is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
        target.viewTitleLine = view;
        view = (View) finder.findRequiredView(source, R.id.vpShowPhoto, "field 'vpShowPhoto'");
        target.vpShowPhoto = (ViewPager) finder.castView(view, R.id.vpShowPhoto, "field 'vpShowPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tvIndicator, "field 'tvIndicator'");
        target.tvIndicator = (TextView) finder.castView(view, R.id.tvIndicator, "field 'tvIndicator'");
        view = (View) finder.findRequiredView(source, R.id.rlShowPhoto, "field 'rlShowPhoto'");
        target.rlShowPhoto = (RelativeLayout) finder.castView(view, R.id.rlShowPhoto, "field 'rlShowPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tvGoodsIntroduce, "field 'tvGoodsIntroduce'");
        target.tvGoodsIntroduce = (TextView) finder.castView(view, R.id.tvGoodsIntroduce, "field 'tvGoodsIntroduce'");
        view = (View) finder.findRequiredView(source, R.id.tvAd, "field 'tvAd'");
        target.tvAd = (TextView) finder.castView(view, R.id.tvAd, "field 'tvAd'");
        view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tvOrginPrice, "field 'tvOrginPrice'");
        target.tvOrginPrice = (TextView) finder.castView(view, R.id.tvOrginPrice, "field 'tvOrginPrice'");
        view = (View) finder.findRequiredView(source, R.id.tvActiveLabel, "field 'tvActiveLabel'");
        target.tvActiveLabel = (TextView) finder.castView(view, R.id.tvActiveLabel, "field 'tvActiveLabel'");
        view = (View) finder.findRequiredView(source, R.id.tvStandardName, "field 'tvStandardName'");
        target.tvStandardName = (TextView) finder.castView(view, R.id.tvStandardName, "field 'tvStandardName'");
        view = (View) finder.findRequiredView(source, R.id.llAddGoodsImages, "field 'llAddGoodsImages'");
        target.llAddGoodsImages = (LinearLayout) finder.castView(view, R.id.llAddGoodsImages, "field 'llAddGoodsImages'");
        view = (View) finder.findRequiredView(source, R.id.lvNorms, "field 'lvNorms'");
        target.lvNorms = (ListViewForScrollView) finder.castView(view, R.id.lvNorms, "field 'lvNorms'");
        view = (View) finder.findRequiredView(source, R.id.llNormsLayout, "field 'llNormsLayout'");
        target.llNormsLayout = (LinearLayout) finder.castView(view, R.id.llNormsLayout, "field 'llNormsLayout'");
        view = (View) finder.findRequiredView(source, R.id.lvTip, "field 'lvTip'");
        target.lvTip = (ListViewForScrollView) finder.castView(view, R.id.lvTip, "field 'lvTip'");
        view = (View) finder.findRequiredView(source, R.id.llTipsLayout, "field 'llTipsLayout'");
        target.llTipsLayout = (LinearLayout) finder.castView(view, R.id.llTipsLayout, "field 'llTipsLayout'");
        view = (View) finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy'");
        target.btnBuy = (Button) finder.castView(view, R.id.btnBuy, "field 'btnBuy'");
    }

    /**
     * Clears exactly the fields bind set, in the same order, dropping only the target's references
     * and not touching the views. A new bound field has to be added to both methods.
     */
    @Override
    public void unbind(T target) {
        target.pcfl = null;
        target.scGoTop = null;
        target.btnToTop = null;
        target.viewTitleLine = null;
        target.vpShowPhoto = null;
        target.tvIndicator = null;
        target.rlShowPhoto = null;
        target.tvGoodsIntroduce = null;
        target.tvAd = null;
        target.tvPrice = null;
        target.tvOrginPrice = null;
        target.tvActiveLabel = null;
        target.tvStandardName = null;
        target.llAddGoodsImages = null;
        target.lvNorms = null;
        target.llNormsLayout = null;
        target.lvTip = null;
        target.llTipsLayout = null;
        target.btnBuy = null;
    }
}
