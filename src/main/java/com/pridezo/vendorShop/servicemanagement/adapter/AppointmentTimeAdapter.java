/*
 * Pages a ViewPager through bookable days, one prebuilt fragment per day. The fragments list
 * drives the page count and content, while the days list supplies each page title. getTabView
 * builds a custom tab whose date text changes color with the tab's selected state.
 */
package com.pridezo.vendorShop.servicemanagement.adapter;

import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.servicemanagement.bean.AppointmentDayConfBean;
import com.pridezo.vendorShop.servicemanagement.ui.AppointmentTimeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (AppointmentTimeFrag) per bookable day; each tab shows the day's "MM-dd", red when selected.
 */
public class AppointmentTimeAdapter extends FragmentPagerAdapter {

    private final List<AppointmentDayConfBean> days;
    /**
     * Parallel to days: page i shows fragments.get(i) and tab i shows days.get(i). days needs at
     * least as many entries as fragments, or getPageTitle throws IndexOutOfBoundsException.
     */
    private final ArrayList<Fragment> fragments;
    private final AppointmentTimeActivity activity;

    public AppointmentTimeAdapter(FragmentManager fm, List<AppointmentDayConfBean> days,
                                  ArrayList<Fragment> fragments, AppointmentTimeActivity activity) {
        super(fm);
        this.days = days;
        this.fragments = fragments;
        this.activity = activity;
    }

    /**
     * FragmentPagerAdapter calls this only for a page whose fragment it hasn't already attached,
     * so replacing a list entry later doesn't change a page that is already attached.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return days.get(position).getDate();
    }

    public View getTabView(int position) {
        // Inflated with no parent, so layout params on the tab layout's root are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_appointment_day_tab, null);
        TextView tvDate = (TextView) view.findViewById(R.id.tvTabDate);
        tvDate.setText(getPageTitle(position));
        // A ColorStateList uses the first state set that matches. The selected tab matches
        // {state_selected} and gets red1, and every other tab falls through to the empty set and
        // gets gray1. Swapping the two entries would make every tab gray.
        tvDate.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{activity.getResources().getColor(R.color.red1), activity.getResources().getColor(R.color.gray1)}));
        return view;
    }
}
