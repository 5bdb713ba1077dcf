package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for a RecyclerView inside a ScrollView. Since RecyclerView 23.2
 * LinearLayoutManager auto-measures: under the ScrollView's unbounded height it lays out every
 * item, so the RecyclerView takes the full height of its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
