/*
 * FragmentPagerAdapter whose pages are exactly the fragments in the given list, in list order.
 */
package com.pridezo.vendorShop.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridezo.lib.base.BaseLazyFragment;

import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the page count follows the list's size each time getCount is called.
     */
    private final List<BaseLazyFragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..size-1, otherwise List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
