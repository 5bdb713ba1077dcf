/*
 * Connects each annotated view field of the city-selection activity to the matching view in its
 * layout, and releases those same twelve fields again when asked. bind looks up every view by
 * resource id through the finder and casts it to the field's declared type. unbind sets each field
 * back to null, so the activity stops holding those views.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class SelectCityActivity$$ViewBinder<T extends com.pridezo.vendorShop.servicemanagement.ui.SelectCityActivity> implements ButterKnife.ViewBinder<T>
{
/**
 * Every lookup is a required one: the finder gets a description naming the field, which
 * ButterKnife puts in its error when no view with that id exists. So the source layout must
 * contain all twelve ids for bind to finish.
 */
@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source)
{
View view;
view = finder.findRequiredView(source, R.id.tvAddressSearch, "field 'tvAddressSearch'");
target.tvAddressSearch = finder.castView(view, R.id.tvAddressSearch, "field 'tvAddressSearch'");
view = finder.findRequiredView(source, R.id.llCitySearch, "field 'llCitySearch'");
target.llCitySearch = finder.castView(view, R.id.llCitySearch, "field 'llCitySearch'");
view = finder.findRequiredView(source, R.id.edSearchs, "field 'edSearchs'");
target.edSearchs = finder.castView(view, R.id.edSearchs, "field 'edSearchs'");
view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
view = finder.findRequiredView(source, R.id.llTops, "field 'llTops'");
target.llTops = finder.castView(view, R.id.llTops, "field 'llTops'");
view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
view = finder.findRequiredView(source, R.id.lvCity, "field 'lvCity'");
target.lvCity = finder.castView(view, R.id.lvCity, "field 'lvCity'");
view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
view = finder.findRequiredView(source, R.id.lvCitySearch, "field 'lvCitySearch'");
target.lvCitySearch = finder.castView(view, R.id.lvCitySearch, "field 'lvCitySearch'");
view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
view = finder.findRequiredView(source, R.id.llSearchLv, "field 'llSearchLv'");
target.llSearchLv = finder.castView(view, R.id.llSearchLv, "field 'llSearchLv'");
view = finder.findRequiredView(source, R.id.tvMidLetter, "field 'tvMidLetter'");
target.tvMidLetter = finder.castView(view, R.id.tvMidLetter, "field 'tvMidLetter'");
}
/**
 * Clears exactly the fields that bind assigned, in the same order. Afterwards every bound field of
 * the target reads null until bind runs again.
 */
@Override
public void unbind(T target)
{
target.tvAddressSearch = null;
target.llCitySearch = null;
target.edSearchs = null;
target.tvCancel = null;
target.llTops = null;
target.llTop = null;
target.lvCity = null;
target.sideBar = null;
target.lvCitySearch = null;
target.tvInfo = null;
target.llSearchLv = null;
target.tvMidLetter = null;
}
}
