/*
 * Makes a header view over a ListView scroll up with the list but never above a minimum height.
 * Set up through the chained setters, then build(). build() reserves the header's space with a
 * placeholder first row, keeps that row's height equal to the header's, and turns each scroll
 * event into a clamped upward offset. That offset goes to the animator, which moves the header and
 * any parallax views.
 */
package com.pridezo.vendorShop.orders.view.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pridezo.vendorShop.orders.view.core.animator.HeaderStikkyAnimator;

/**
 * Keeps a header view above a ListView: the list gets an empty first row as tall as the header,
 * and as the list scrolls the header moves up with it until only minHeight of it is left.
 */
public class StikkyHeaderBuilder {
    private final ListView listView;
    private View header;
    private int minHeightDimenRes;
    /**
     * Must be set before build(), which calls setupAnimator and onScroll on it without a null
     * check.
     */
    private HeaderStikkyAnimator animator;

    private StikkyHeaderBuilder(ListView listView) {
        this.listView = listView;
    }

    public static StikkyHeaderBuilder stickTo(ListView listView) {
        return new StikkyHeaderBuilder(listView);
    }

    /** The header is the view with this id inside (or equal to) the given view. */
    public StikkyHeaderBuilder setHeader(int id, ViewGroup view) {
        header = view.findViewById(id);
        return this;
    }

    public StikkyHeaderBuilder setHeader(View header) {
        this.header = header;
        return this;
    }

    public StikkyHeaderBuilder minHeightHeaderDim(int dimenRes) {
        minHeightDimenRes = dimenRes;
        return this;
    }

    public StikkyHeaderBuilder animator(HeaderStikkyAnimator animator) {
        this.animator = animator;
        return this;
    }

    /**
     * Call once, after the header, minimum-height resource and animator are set; a resource id of
     * 0 makes getDimensionPixelSize throw. The placeholder is added as a non-selectable list
     * header; before Android 4.4, addHeaderView must be called before setAdapter.
     */
    public void build() {
        final int minHeight = listView.getResources().getDimensionPixelSize(minHeightDimenRes);
        final View placeholder = new View(listView.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Width follows the list's measure spec; height copies the header's last measured
                // height, so the first row reserves exactly the header's space.
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), header.getMeasuredHeight());
            }
        };
        listView.addHeaderView(placeholder, null, false);
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When the header's height changes, for example when new text wraps to a second
                // line, the placeholder is measured again to match. Without this, the list content
                // would be covered by the header or leave a gap below it.
                if (placeholder.getHeight() != header.getHeight()) {
                    placeholder.requestLayout();
                }
            }
        });
        animator.setupAnimator(header);
        // Replaces any scroll listener already set on the list.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: a 300 px header with minHeight 100 px gives maxTranslation 200. While
                // row 0 (the placeholder) is visible with top -50, scrolled is 50 and the header
                // moves to -50. Once the placeholder leaves the screen, scrolled is taken as 200,
                // so the header stays at -200 with 100 px still showing.
                int maxTranslation = Math.max(0, header.getHeight() - minHeight);
                View first = view.getChildAt(0);
                int scrolled = firstVisibleItem == 0 && first != null ? -first.getTop() : maxTranslation;
                animator.onScroll(-Math.min(scrolled, maxTranslation));
            }
        });
    }
}
