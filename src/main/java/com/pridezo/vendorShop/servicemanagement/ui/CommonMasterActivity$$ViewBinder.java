/*
 * Binds CommonMasterActivity's five views. bind finds each required id in the source and, for
 * every field except viewTitleLine, casts the view to the field's declared type before assigning
 * it. viewTitleLine is declared as a plain View, so it is assigned without a cast. unbind sets the
 * same five fields back to null, so after unbind the activity holds no reference to these views.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.pullrefresh.PullToRefreshListView;

public class CommonMasterActivity$$ViewBinder<T extends CommonMasterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lvMaster, "field 'lvMaster'");
        target.lvMaster = (PullToRefreshListView) finder.castView(view, R.id.lvMaster, "field 'lvMaster'");
        view = (View) finder.findRequiredView(source, R.id.tvEmptyMaster, "field 'tvEmptyMaster'");
        target.tvEmptyMaster = (TextView) finder.castView(view, R.id.tvEmptyMaster, "field 'tvEmptyMaster'");
        view = (View) finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
        target.tvHint = (TextView) finder.castView(view, R.id.tvHint, "field 'tvHint'");
        view = (View) finder.findRequiredView(source, R.id.viewTitleLine, "field 'viewTitleLine'");
        // No castView here because the field's type is View itself.
        target.viewTitleLine = view;
        view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
        target.tvAdd = (TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    }

    @Override
    public void unbind(T target) {
        target.lvMaster = null;
        target.tvEmptyMaster = null;
        target.tvHint = null;
        target.viewTitleLine = null;
        target.tvAdd = null;
    }
}
