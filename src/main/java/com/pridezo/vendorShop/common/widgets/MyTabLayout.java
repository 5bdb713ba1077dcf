package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import java.util.List;

/**
 * TabLayout whose tabs are built from a list of titles.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tabs with one tab per title, in list order, none of them selected. */
    public void setTitle(List<String> titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title), false);
        }
    }
}
