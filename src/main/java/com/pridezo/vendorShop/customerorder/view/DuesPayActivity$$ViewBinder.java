/*
 * Copies each view that DuesPayActivity's layout must contain into the matching field of the
 * activity, and clears those fields again on unbind. bind looks up every view by its resource id
 * through the ButterKnife Finder and casts it to the field's declared type. unbind sets the same
 * fields to null. Both methods list the fields in the same order, so a field added to one must
 * also be added to the other.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

/**
 * The type bound T lets this code assign the package-private view fields of DuesPayActivity, or of
 * any subclass, directly instead of going through reflection.
 */
public class DuesPayActivity$$ViewBinder<T extends DuesPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call throws with the quoted field description when the id is absent
    // from source. A layout that lacks any of these ids therefore stops binding at that step
    // rather than leaving a null field behind.
    View view;
    view = finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
    // castView checks the found view against the field's declared type and reports the same
    // description if they do not match.
    target.imgbtnBack = finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // viewTitleLine is declared as a plain View, so the found view is stored as it is, with no
    // cast.
    view = finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
    target.viewTitleLine = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.imageAll, "field 'imageAll'");
    target.imageAll = finder.castView(view, R.id.imageAll, "field 'imageAll'");
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.tvMoneyDescribe, "field 'tvMoneyDescribe'");
    target.tvMoneyDescribe = finder.castView(view, R.id.tvMoneyDescribe, "field 'tvMoneyDescribe'");
    view = finder.findRequiredView(source, R.id.tvSumMoney, "field 'tvSumMoney'");
    target.tvSumMoney = finder.castView(view, R.id.tvSumMoney, "field 'tvSumMoney'");
    view = finder.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit'");
    target.rlSubmit = finder.castView(view, R.id.rlSubmit, "field 'rlSubmit'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tvTips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.rvMoneyList, "field 'rvMoneyList'");
    target.rvMoneyList = finder.castView(view, R.id.rvMoneyList, "field 'rvMoneyList'");
    view = finder.findRequiredView(source, R.id.rLoding, "field 'rLoding'");
    target.rLoding = finder.castView(view, R.id.rLoding, "field 'rLoding'");
    view = finder.findRequiredView(source, R.id.tvEntity, "field 'tvEntity'");
    target.tvEntity = finder.castView(view, R.id.tvEntity, "field 'tvEntity'");
    view = finder.findRequiredView(source, R.id.tvHistoryTips, "field 'tvHistoryTips'");
    target.tvHistoryTips = finder.castView(view, R.id.tvHistoryTips, "field 'tvHistoryTips'");
    view = finder.findRequiredView(source, R.id.tvLook, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tvLook, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, so any code that reaches
    // them after unbind sees null.
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewTitleLine = null;
    target.title = null;
    target.imageAll = null;
    target.btSubmit = null;
    target.tvMoneyDescribe = null;
    target.tvSumMoney = null;
    target.rlSubmit = null;
    target.tvTips = null;
    target.llMoney = null;
    target.rvMoneyList = null;
    target.rLoding = null;
    target.tvEntity = null;
    target.tvHistoryTips = null;
    target.tvLook = null;
    target.tvMoney = null;
  }
}
