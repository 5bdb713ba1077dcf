package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with a "back to top" button that shows once the content has scrolled down by more
 * than the view's own height.
 */
public class GoTopScrollView extends ScrollView {
    private View goTopView;

    public GoTopScrollView(Context context) {
        super(context);
    }

    public GoTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clicking goTopView scrolls back to the top; it is visible only while scrolled down. */
    public void setScrollListener(View goTopView) {
        this.goTopView = goTopView;
        goTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollTo(0, 0);
            }
        });
        updateGoTop(getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (goTopView != null) {
            updateGoTop(t);
        }
    }

    private void updateGoTop(int scrollY) {
        goTopView.setVisibility(scrollY > getHeight() ? VISIBLE : GONE);
    }
}
