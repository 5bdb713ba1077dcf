/*
 * Supplies a ViewPager with history-order pages. Each page is a new HistoryOrderFragment built
 * from the PageInfo at its index and titled with that PageInfo's name. The count is fixed at 3, so
 * the infos list must hold at least three entries or getItem and getPageTitle throw.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridezo.vendorShop.customerorder.view.HistoryOrderFragment;
import com.pridezo.vendorShop.customerorder.view.HistoryPayListActivity;

import java.util.List;

public class PagerOrderAdapter extends FragmentPagerAdapter {
    List<HistoryPayListActivity.PageInfo> infos = null;

    public PagerOrderAdapter(FragmentManager fm, List<HistoryPayListActivity.PageInfo> infos) {
        super(fm);
        this.infos = infos;
    }

    @Override
    public Fragment getItem(int i) {
        return new HistoryOrderFragment(infos.get(i));
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).name;
    }
}
