/*
 * Connects the views of the home layout to the fields of a HomeFrag. bind looks up each id in the
 * source through the ButterKnife Finder, casts the view to the field's type and stores it. unbind
 * sets the same eighteen fields back to null. ButterKnife finds this class by adding
 * "$$ViewBinder" to the target's class name, so renaming or moving HomeFrag without this class
 * stops the binding. HomeFrag.onDestroyView reaches unbind through ButterKnife.unbind, so every
 * bound field is null from then until the next bind.
 */
package com.pridezo.vendorShop.home.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field. findRequiredView throws an exception that names the
   * quoted field when the id is not found in source. castView does the same when the widget's
   * class does not fit the field, so every id here must exist in the layout with a matching widget
   * class. The view local only holds each result until it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnProfile, "field 'btnProfile'");
    target.btnProfile = finder.castView(view, R.id.btnProfile, "field 'btnProfile'");
    view = finder.findRequiredView(source, R.id.llMyGoods, "field 'llMyGoods'");
    target.llMyGoods = finder.castView(view, R.id.llMyGoods, "field 'llMyGoods'");
    view = finder.findRequiredView(source, R.id.tvGoodsShopName, "field 'tvGoodsShopName'");
    target.tvGoodsShopName = finder.castView(view, R.id.tvGoodsShopName, "field 'tvGoodsShopName'");
    view = finder.findRequiredView(source, R.id.tvOrderYesterday, "field 'tvOrderYesterday'");
    target.tvOrderYesterday = finder.castView(view, R.id.tvOrderYesterday, "field 'tvOrderYesterday'");
    view = finder.findRequiredView(source, R.id.tvOrderYesterdayFee, "field 'tvOrderYesterdayFee'");
    target.tvOrderYesterdayFee = finder.castView(view, R.id.tvOrderYesterdayFee, "field 'tvOrderYesterdayFee'");
    view = finder.findRequiredView(source, R.id.llMyOrder, "field 'llMyOrder'");
    target.llMyOrder = finder.castView(view, R.id.llMyOrder, "field 'llMyOrder'");
    // HomeFrag declares this field as the app's own SwipeRefreshLayout class, so the widget under
    // this id must be that class and not the support-library one.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.llLoadError, "field 'llLoadError'");
    target.llLoadError = finder.castView(view, R.id.llLoadError, "field 'llLoadError'");
    view = finder.findRequiredView(source, R.id.btnLoadAgain, "field 'btnLoadAgain'");
    target.btnLoadAgain = finder.castView(view, R.id.btnLoadAgain, "field 'btnLoadAgain'");
    view = finder.findRequiredView(source, R.id.imgHeadInfo, "field 'imgHeadInfo'");
    target.imgHeadInfo = finder.castView(view, R.id.imgHeadInfo, "field 'imgHeadInfo'");
    view = finder.findRequiredView(source, R.id.llMainHome, "field 'llMainHome'");
    target.llMainHome = finder.castView(view, R.id.llMainHome, "field 'llMainHome'");
    view = finder.findRequiredView(source, R.id.llMainHomeBelow, "field 'llMainHomeBelow'");
    target.llMainHomeBelow = finder.castView(view, R.id.llMainHomeBelow, "field 'llMainHomeBelow'");
    view = finder.findRequiredView(source, R.id.tvTodayOrderNum, "field 'tvTodayOrderNum'");
    target.tvTodayOrderNum = finder.castView(view, R.id.tvTodayOrderNum, "field 'tvTodayOrderNum'");
    view = finder.findRequiredView(source, R.id.llOrder, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.llOrder, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.llGoToOrder, "field 'llGoToOrder'");
    target.llGoToOrder = finder.castView(view, R.id.llGoToOrder, "field 'llGoToOrder'");
    view = finder.findRequiredView(source, R.id.llServiceOrder, "field 'llServiceOrder'");
    target.llServiceOrder = finder.castView(view, R.id.llServiceOrder, "field 'llServiceOrder'");
    view = finder.findRequiredView(source, R.id.llOrderBelow, "field 'llOrderBelow'");
    target.llOrderBelow = finder.castView(view, R.id.llOrderBelow, "field 'llOrderBelow'");
    view = finder.findRequiredView(source, R.id.tvLoadFail, "field 'tvLoadFail'");
    target.tvLoadFail = finder.castView(view, R.id.tvLoadFail, "field 'tvLoadFail'");
  }

  /**
   * HomeFrag's request callbacks and stopRefreshing test imgHeadInfo, tvTodayOrderNum and
   * swipeRefreshLayout for null. They rely on this method having run to recognise a network reply
   * that arrives after the view is gone.
   */
  @Override public void unbind(T target) {
    target.btnProfile = null;
    target.llMyGoods = null;
    target.tvGoodsShopName = null;
    target.tvOrderYesterday = null;
    target.tvOrderYesterdayFee = null;
    target.llMyOrder = null;
    target.swipeRefreshLayout = null;
    target.llLoadError = null;
    target.btnLoadAgain = null;
    target.imgHeadInfo = null;
    target.llMainHome = null;
    target.llMainHomeBelow = null;
    target.tvTodayOrderNum = null;
    target.llOrder = null;
    target.llGoToOrder = null;
    target.llServiceOrder = null;
    target.llOrderBelow = null;
    target.tvLoadFail = null;
  }
}
