/*
 * Passes each scroll-position change of a ScrollView to a single listener, along with the view
 * itself and both the new and the old offsets.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a listener.
 */
public class ScrollViewForScrollChangedListener extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Null until set; it holds at most one listener, so a later call replaces the earlier one.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public ScrollViewForScrollChangedListener(Context context) {
        super(context);
    }

    public ScrollViewForScrollChangedListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the change first, and only then is the listener told.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, changes simply go unreported.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
