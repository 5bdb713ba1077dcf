/*
 * RecyclerView decoration that reserves size pixels to the right of and below each child and
 * paints those strips grey, so neighbouring cells show a line between them.
 */
package com.pridezo.vendorShop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridezo.vendorShop.R;

/**
 * Grid lines of the given width in pixels to the right of and below every item.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public GridDivider(Context context, int size) {
        this.size = size;
        paint.setColor(ContextCompat.getColor(context, R.color.gray6));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No space is reserved on the left or top, so the first column and first row have no
        // leading line.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs past the child's bottom by size to fill the corner: with size
            // 2, right 100 and bottom 50 it covers x 100 to 102 and y from top to 52.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            // The bottom strip stops at the child's right edge, since the right strip already
            // painted the corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
