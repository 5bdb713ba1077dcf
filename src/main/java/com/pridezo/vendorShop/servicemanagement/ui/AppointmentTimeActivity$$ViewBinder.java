/*
 * Binds AppointmentTimeActivity's three views. bind looks up the tab strip, the time pager and the
 * container by id in the source and casts each one into the matching activity field. Because
 * findRequiredView and castView receive the field name, a missing or wrongly typed view is
 * reported under that name. unbind nulls the same three fields so the activity stops holding those
 * views.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.servicemanagement.widgets.EcejTabLayout;

public class AppointmentTimeActivity$$ViewBinder<T extends AppointmentTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tblTab, "field 'tblTab'");
        target.tblTab = (EcejTabLayout) finder.castView(view, R.id.tblTab, "field 'tblTab'");
        view = (View) finder.findRequiredView(source, R.id.vpTime, "field 'vpTime'");
        target.vpTime = (ViewPager) finder.castView(view, R.id.vpTime, "field 'vpTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_appointment_time, "field 'll_appointment_time'");
        target.ll_appointment_time = (LinearLayout) finder.castView(view, R.id.ll_appointment_time, "field 'll_appointment_time'");
    }

    @Override
    public void unbind(T target) {
        target.tblTab = null;
        target.vpTime = null;
        target.ll_appointment_time = null;
    }
}
