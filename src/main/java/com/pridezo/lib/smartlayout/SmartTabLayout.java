/*
 * Builds one TextView tab per page of the given ViewPager's adapter and keeps each tab's selected
 * state and colour in step with the pager. A tab click moves the pager. A page-change listener on
 * the pager calls select, so the highlight follows both clicks and swipes.
 */
package com.pridezo.lib.smartlayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of equal-width TextView tabs, one per page title of a ViewPager's adapter. Clicking a
 * tab shows its page; the tab of the current page is selected and drawn in the accent colour.
 */
public class SmartTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFFE8380D;
    private static final int NORMAL_COLOR = 0xFF333333;

    private ViewPager viewPager;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Old tabs are cleared, so calling this again rebuilds the strip from the current adapter.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The tab count is read once here, so the adapter must be set on the pager before this
        // call.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly; e.g. four tabs each get a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The tab of the page already showing is highlighted at once, since no page change fires
        // for it.
        select(pager.getCurrentItem());
    }

    public View getTabAt(int position) {
        return getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, which holds because setViewPager builds only
            // TextViews.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
