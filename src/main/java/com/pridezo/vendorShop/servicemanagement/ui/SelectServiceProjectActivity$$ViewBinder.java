/*
 * Copies eight views, found by resource id in the source, into the matching fields of a
 * SelectServiceProjectActivity and casts each one to its widget type. unbind clears the same eight
 * fields. bind must run before the activity reads those fields, and after unbind they are null
 * again.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * The binder is typed on any subclass of the activity, so the same code fills the fields that
 * subclasses inherit.
 */
public class SelectServiceProjectActivity$$ViewBinder<T extends SelectServiceProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair of lines first finds the view, and findRequiredView fails with the quoted
        // field description if the id is missing from the layout. castView then converts the view,
        // naming the same field if its type does not match the declared widget.
        View view = (View) finder.findRequiredView(source, R.id.lv_select_service_project, "field 'lv_select_service_project'");
        target.lv_select_service_project = (ListView) finder.castView(view, R.id.lv_select_service_project, "field 'lv_select_service_project'");
        // One local view variable is reused for every lookup. The order of the lookups does not
        // matter, since each field is set on its own.
        view = (View) finder.findRequiredView(source, R.id.rv_select_service_project, "field 'rv_select_service_project'");
        target.rv_select_service_project = (RecyclerView) finder.castView(view, R.id.rv_select_service_project, "field 'rv_select_service_project'");
        view = (View) finder.findRequiredView(source, R.id.ll_select_service_project, "field 'll_select_service_project'");
        target.ll_select_service_project = (LinearLayout) finder.castView(view, R.id.ll_select_service_project, "field 'll_select_service_project'");
        view = (View) finder.findRequiredView(source, R.id.tvChooseCount, "field 'tvChooseCount'");
        target.tvChooseCount = (TextView) finder.castView(view, R.id.tvChooseCount, "field 'tvChooseCount'");
        view = (View) finder.findRequiredView(source, R.id.imgShoppingCar, "field 'imgShoppingCar'");
        target.imgShoppingCar = (ImageView) finder.castView(view, R.id.imgShoppingCar, "field 'imgShoppingCar'");
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        view = (View) finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
        target.bottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottomSheetLayout, "field 'bottomSheetLayout'");
        view = (View) finder.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack'");
        target.imgbtnBack = (ImageButton) finder.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'");
    }

    /**
     * Sets to null every field that bind assigned, so the activity stops holding the views once it
     * is torn down. Any code that reads these fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {
        target.lv_select_service_project = null;
        target.rv_select_service_project = null;
        target.ll_select_service_project = null;
        target.tvChooseCount = null;
        target.imgShoppingCar = null;
        target.tvConfirm = null;
        target.bottomSheetLayout = null;
        target.imgbtnBack = null;
    }
}
