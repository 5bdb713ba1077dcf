/*
 * Supplies the ListView and the top and end checks that PullToRefreshBase uses before a drag may
 * open its header or footer. It also loads by scrolling: it listens to its own list's scroll state
 * and calls startLoading, which ignores the call while a load is running. The caller drives paging
 * with setScrollLoadEnabled and setHasMoreData.
 */
package com.pridezo.vendorShop.common.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pridezo.vendorShop.R;

/**
 * Pull-to-refresh ListView. With scroll-load on, the list ends in a footer row ("加载中…" or
 * "没有更多了"), and stopping a scroll at the end while more data exists loads the next page.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    /**
     * A row inside the ListView itself, separate from the base class's pull-up footer.
     */
    private final View loadMoreFooter;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated against the list so its layout params suit a list row; the row is only attached
        // by setScrollLoadEnabled(true).
        loadMoreFooter = LayoutInflater.from(context).inflate(R.layout.ptr_footer, getRefreshableView(), false);
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView list = getRefreshableView();
        // An empty list counts as at the top. Otherwise the first row must sit wholly below the
        // top padding, e.g. a top of -5 with padding 0 means the list is partly scrolled.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView list = getRefreshableView();
        // An empty list counts as at the end. Otherwise the last position, footer rows included,
        // must be visible with its bottom inside the bottom padding.
        return list.getChildCount() == 0
                || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    /** Adds or removes the load-more footer row. */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
        if (scrollLoadEnabled) {
            // The footer is not selectable, so a tap on it does not count as an item click.
            getRefreshableView().addFooterView(loadMoreFooter, null, false);
        } else {
            getRefreshableView().removeFooterView(loadMoreFooter);
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // The progress indicator shows only while more data exists.
        setHint(loadMoreFooter, hasMoreData ? "加载中…" : "没有更多了", hasMoreData);
    }

    /** Collapses the footer row to no height. */
    public void setFooterGone() {
        // Only the inner content is hidden, so the row stays in the list.
        loadMoreFooter.findViewById(R.id.ptr_footer_content).setVisibility(GONE);
    }

    public void setFooterVisible() {
        loadMoreFooter.findViewById(R.id.ptr_footer_content).setVisibility(VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when a scroll settles or flings, not while the finger drags, e.g. a fling that
        // ends on the last row loads the next page.
        if (scrollLoadEnabled && hasMoreData && scrollState != SCROLL_STATE_TOUCH_SCROLL && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
