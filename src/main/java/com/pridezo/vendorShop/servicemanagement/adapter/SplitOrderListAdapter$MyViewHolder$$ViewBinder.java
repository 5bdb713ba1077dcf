/*
 * Binds the fourteen view fields of SplitOrderListAdapter.MyViewHolder to views by resource id,
 * and clears them again. bind looks up each id under the source view through the ButterKnife
 * finder and casts the view to the field's declared type. unbind sets the same fields back to
 * null. MyViewHolder's constructor reaches this class through ButterKnife.bind, so the fields of
 * every holder it creates are filled before the adapter uses them.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;

public class SplitOrderListAdapter$MyViewHolder$$ViewBinder<T extends SplitOrderListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from the item layout, so every id here must
     * exist in the layout the adapter inflates. The string names the field in that failure
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reAppointTimeBefore, "field 'reAppointTimeBefore'");
        target.reAppointTimeBefore = finder.castView(view, R.id.reAppointTimeBefore, "field 'reAppointTimeBefore'");
        view = finder.findRequiredView(source, R.id.tvChooseAppointTime, "field 'tvChooseAppointTime'");
        target.tvChooseAppointTime = finder.castView(view, R.id.tvChooseAppointTime, "field 'tvChooseAppointTime'");
        view = finder.findRequiredView(source, R.id.tvDoorServiceTip, "field 'tvDoorServiceTip'");
        target.tvDoorServiceTip = finder.castView(view, R.id.tvDoorServiceTip, "field 'tvDoorServiceTip'");
        view = finder.findRequiredView(source, R.id.llContainerView, "field 'llContainerView'");
        target.llContainerView = finder.castView(view, R.id.llContainerView, "field 'llContainerView'");
        view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        view = finder.findRequiredView(source, R.id.tvTotalTxt, "field 'tvTotalTxt'");
        target.tvTotalTxt = finder.castView(view, R.id.tvTotalTxt, "field 'tvTotalTxt'");
        view = finder.findRequiredView(source, R.id.btnGoToOrder, "field 'btnGoToOrder'");
        target.btnGoToOrder = finder.castView(view, R.id.btnGoToOrder, "field 'btnGoToOrder'");
        view = finder.findRequiredView(source, R.id.reIsNeedDoorServiceMoney, "field 'reIsNeedDoorServiceMoney'");
        target.reIsNeedDoorServiceMoney = finder.castView(view, R.id.reIsNeedDoorServiceMoney, "field 'reIsNeedDoorServiceMoney'");
        view = finder.findRequiredView(source, R.id.tvDoorFee, "field 'tvDoorFee'");
        target.tvDoorFee = finder.castView(view, R.id.tvDoorFee, "field 'tvDoorFee'");
        // The field is a plain View, so no cast is needed. Its id, viewSplitLine, differs from the
        // field name viewLine, and the message uses the field name.
        view = finder.findRequiredView(source, R.id.viewSplitLine, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.llLookMore, "field 'llLookMore'");
        target.llLookMore = finder.castView(view, R.id.llLookMore, "field 'llLookMore'");
        view = finder.findRequiredView(source, R.id.llOrderSuccess, "field 'llOrderSuccess'");
        target.llOrderSuccess = finder.castView(view, R.id.llOrderSuccess, "field 'llOrderSuccess'");
        view = finder.findRequiredView(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'");
        target.tvAppointmentTime = finder.castView(view, R.id.tvAppointmentTime, "field 'tvAppointmentTime'");
        view = finder.findRequiredView(source, R.id.tvLookMore, "field 'tvLookMore'");
        target.tvLookMore = finder.castView(view, R.id.tvLookMore, "field 'tvLookMore'");
    }

    /**
     * Nulls the same fields, in the same order as bind, so the holder no longer keeps its views
     * through these fields after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.reAppointTimeBefore = null;
        target.tvChooseAppointTime = null;
        target.tvDoorServiceTip = null;
        target.llContainerView = null;
        target.tvTotalMoney = null;
        target.tvTotalTxt = null;
        target.btnGoToOrder = null;
        target.reIsNeedDoorServiceMoney = null;
        target.tvDoorFee = null;
        target.viewLine = null;
        target.llLookMore = null;
        target.llOrderSuccess = null;
        target.tvAppointmentTime = null;
        target.tvLookMore = null;
    }
}
