/*
 * Binds the activity's view fields to the views in its layout, and clears them again. bind looks
 * up each id in the source with findRequiredView, casts the view to the field's declared type and
 * stores it on the target. unbind sets the same fifteen fields back to null, so the target no
 * longer holds the views. bind must run before the activity touches any of these fields, and
 * unbind releases exactly what bind set.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.pridezo.vendorShop.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails if the id is absent from the source, then
   * castView checks the view against the field type. The quoted field description is what a
   * failure message would name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = (TextView) finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.imgAddressLower, "field 'imgAddressLower'");
    target.imgAddressLower = (ImageView) finder.castView(view, R.id.imgAddressLower, "field 'imgAddressLower'");
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.tvAddressSearch, "field 'tvAddressSearch'");
    target.tvAddressSearch = (TextView) finder.castView(view, R.id.tvAddressSearch, "field 'tvAddressSearch'");
    view = finder.findRequiredView(source, R.id.llAddressSearch, "field 'llAddressSearch'");
    target.llAddressSearch = (LinearLayout) finder.castView(view, R.id.llAddressSearch, "field 'llAddressSearch'");
    // The map field is the SDK's MapView, so the layout element with this id must be that view
    // type or the cast step fails.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.ivLocal, "field 'ivLocal'");
    target.ivLocal = (ImageView) finder.castView(view, R.id.ivLocal, "field 'ivLocal'");
    view = finder.findRequiredView(source, R.id.ivPosition, "field 'ivPosition'");
    target.ivPosition = (ImageView) finder.castView(view, R.id.ivPosition, "field 'ivPosition'");
    view = finder.findRequiredView(source, R.id.lvAddress, "field 'lvAddress'");
    target.lvAddress = (ListView) finder.castView(view, R.id.lvAddress, "field 'lvAddress'");
    // Field and id names need not match: the activity_location id fills the activityLocation
    // field, and the description string names the field.
    view = finder.findRequiredView(source, R.id.activity_location, "field 'activityLocation'");
    target.activityLocation = (LinearLayout) finder.castView(view, R.id.activity_location, "field 'activityLocation'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = (FrameLayout) finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = (FrameLayout) finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
    view = finder.findRequiredView(source, R.id.reMap, "field 'reMap'");
    target.reMap = (RelativeLayout) finder.castView(view, R.id.reMap, "field 'reMap'");
  }

  /**
   * Nulls every field that bind set, in the same order; after this the target's view fields cannot
   * be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.tvArea = null;
    target.imgAddressLower = null;
    target.tvBack = null;
    target.img1 = null;
    target.tvAddressSearch = null;
    target.llAddressSearch = null;
    target.bmapView = null;
    target.ivLocal = null;
    target.ivPosition = null;
    target.lvAddress = null;
    target.activityLocation = null;
    target.header = null;
    target.layoutContainer = null;
    target.reMap = null;
  }
}
