/*
 * Keeps each tab at a fixed share of the layout's own width. After the normal TabLayout measure,
 * every tab is resized to the measured width divided by cols, and the tab strip is measured again
 * at exactly the sum of those widths.
 */
package com.pridezo.vendorShop.servicemanagement.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class EcejTabLayout extends TabLayout {
    /**
     * Number of tabs per layout width; it stays 3 unless setCols raises it.
     */
    int  cols = 3;
    public EcejTabLayout(Context context) {
        this(context, null);
    }

    public EcejTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcejTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

    }

    public void setCols(int cols) {
        // Values of 3 or less are ignored, and the current count is kept.
        if (cols > 3) {
            this.cols = cols;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup vg = (ViewGroup) getChildAt(0);
        // Example: a measured width of 1080 with cols 3 gives 360 per tab.
        int childWidth = (int)(getMeasuredWidth() / cols + 0.5f);
        for (int i = 0; i < vg.getChildCount(); i++) {
            // Assumes the first child is a ViewGroup whose tabs carry LinearLayout parameters. The
            // changed parameters take effect in the strip's measure below.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();
            params.width = childWidth;
            params.height = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        int vgWidthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(vg.getChildCount() * childWidth, View.MeasureSpec.EXACTLY);
        vg.measure(vgWidthMeasureSpec, heightMeasureSpec);
    }
}
