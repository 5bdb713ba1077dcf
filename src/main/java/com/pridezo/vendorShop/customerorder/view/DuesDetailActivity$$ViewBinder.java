/*
 * Connects the dues detail screen's view fields to their layout views and later releases them.
 * bind looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * type and stores it straight on the target, and unbind sets the same nineteen fields back to
 * null. bind only succeeds once the layout holding all these ids is in place. The list of fields
 * here must match the @Bind fields of DuesDetailActivity, which are assigned directly and so
 * cannot be private.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

/**
 * The type bound lets one binder fill a DuesDetailActivity or any subclass of it.
 */
public class DuesDetailActivity$$ViewBinder<T extends DuesDetailActivity> implements
    ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the views, while target receives them. findRequiredView
   * throws an exception naming the quoted field when an id is absent, so a layout that lacks any
   * one id stops binding there and leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines first finds a view and then casts
    // it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    // castView converts the view to the field's declared type and reports the quoted field if the
    // view is of another class.
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
    // No cast is needed because viewTitleLine is declared as a plain View.
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.dtPayMode, "field 'dtPayMode'");
    target.dtPayMode = finder.castView(view, R.id.dtPayMode, "field 'dtPayMode'");
    view = finder.findRequiredView(source, R.id.dtPayNumber, "field 'dtPayNumber'");
    target.dtPayNumber = finder.castView(view, R.id.dtPayNumber, "field 'dtPayNumber'");
    view = finder.findRequiredView(source, R.id.dtCreateTime, "field 'dtCreateTime'");
    target.dtCreateTime = finder.castView(view, R.id.dtCreateTime, "field 'dtCreateTime'");
    view = finder.findRequiredView(source, R.id.dtPayTime, "field 'dtPayTime'");
    target.dtPayTime = finder.castView(view, R.id.dtPayTime, "field 'dtPayTime'");
    view = finder.findRequiredView(source, R.id.dtPayOrderNum, "field 'dtPayOrderNum'");
    target.dtPayOrderNum = finder.castView(view, R.id.dtPayOrderNum, "field 'dtPayOrderNum'");
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.rvMoneyList, "field 'rvMoneyList'");
    target.rvMoneyList = finder.castView(view, R.id.rvMoneyList, "field 'rvMoneyList'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tvGoPay, "field 'tvGoPay'");
    target.tvGoPay = finder.castView(view, R.id.tvGoPay, "field 'tvGoPay'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rLoding, "field 'rLoding'");
    target.rLoding = finder.castView(view, R.id.rLoding, "field 'rLoding'");
  }

  /**
   * Clears every bound field, so the target no longer holds the views; any use of these fields
   * after this and before a new bind sees null.
   */
  @Override
  public void unbind(T target) {
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewTitleLine = null;
    target.title = null;
    target.tvMoney = null;
    target.tvState = null;
    target.dtPayMode = null;
    target.dtPayNumber = null;
    target.dtCreateTime = null;
    target.dtPayTime = null;
    target.dtPayOrderNum = null;
    target.llMoney = null;
    target.rvMoneyList = null;
    target.tvTips = null;
    target.tvCancel = null;
    target.tvGoPay = null;
    target.llBottom = null;
    target.rLoding = null;
  }
}
