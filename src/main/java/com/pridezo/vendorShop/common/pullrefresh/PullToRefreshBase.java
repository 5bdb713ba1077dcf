package com.pridezo.vendorShop.common.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;

/**
 * Vertical container around a refreshable view: pulling down at its top opens a header and
 * refreshes, pulling up at its end (when pull-load is on) opens a footer and loads more.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The header or footer opens by the finger's travel divided by this. */
    private static final float OFFSET_RADIO = 2.5f;
    private static final int SCROLL_DURATION = 150;

    private final T refreshableView;
    private final View header;
    private final View footer;
    /** Opened height at which releasing starts a refresh or a load. */
    private final int loadingHeight;
    private final int touchSlop;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean pullDownRefreshing;
    private boolean pullUpRefreshing;
    private float downY;
    /** header or footer while it is being dragged open, otherwise null. */
    private View pulling;
    /** The refresh doPullRefreshing posted, until it runs. */
    private Runnable pendingRefresh;
    /** The pending refresh, held back while the view is out of its window. */
    private Runnable heldRefresh;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.ptr_header, this, false);
        footer = inflater.inflate(R.layout.ptr_header, this, false);
        loadingHeight = header.getLayoutParams().height;
        header.getLayoutParams().height = 0;
        footer.getLayoutParams().height = 0;
        refreshableView = createRefreshableView(context, attrs);
        addView(header);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its very beginning. */
    protected abstract boolean isReadyForPullDown();

    /** Whether the refreshable view shows its very end. */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    /** After delayMillis shows the refreshing header and calls onPullDownToRefresh. */
    public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
        postDelayed(pendingRefresh = new Runnable() {
            @Override
            public void run() {
                pendingRefresh = null;
                startRefreshing(smoothScroll);
            }
        }, delayMillis);
    }

    /**
     * A view out of its window holds back the refresh it has pending: it runs when the view is
     * back (a loading view stood in for it) and never when it does not come back (its fragment
     * was replaced).
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(heldRefresh = pendingRefresh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (heldRefresh != null) {
            post(heldRefresh);
            heldRefresh = null;
        }
    }

    public void onPullDownRefreshComplete() {
        if (pullDownRefreshing) {
            pullDownRefreshing = false;
            setHeight(header, 0, true);
        }
    }

    public void onPullUpRefreshComplete() {
        if (pullUpRefreshing) {
            pullUpRefreshing = false;
            setHeight(footer, 0, true);
        }
    }

    private void startRefreshing(boolean smoothScroll) {
        pullDownRefreshing = true;
        setHint(header, "正在刷新…", true);
        setHeight(header, loadingHeight, smoothScroll);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    /** Calls onPullUpToRefresh unless a load is already running. */
    protected void startLoading() {
        if (pullUpRefreshing) {
            return;
        }
        pullUpRefreshing = true;
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && startPulling(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!startPulling(dy)) {
                    return false;
                }
                boolean down = pulling == header;
                int height = (int) Math.max(0, (down ? dy : -dy) / OFFSET_RADIO);
                setHeight(pulling, height, false);
                boolean ready = height >= loadingHeight;
                setHint(pulling, down ? (ready ? "松开后刷新" : "下拉可以刷新") : (ready ? "松开载入更多" : "上拉可以加载更多"), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling == null) {
                    return false;
                }
                View released = pulling;
                pulling = null;
                if (released.getLayoutParams().height < loadingHeight) {
                    setHeight(released, 0, true);
                } else if (released == header) {
                    startRefreshing(true);
                } else {
                    setHint(footer, "加载中…", true);
                    setHeight(footer, loadingHeight, true);
                    startLoading();
                }
                return true;
        }
        return false;
    }

    /** Starts dragging the header (dy down) or footer (dy up) when allowed; true while dragging. */
    private boolean startPulling(float dy) {
        if (pulling == null) {
            if (dy > touchSlop && pullRefreshEnabled && !pullDownRefreshing && isReadyForPullDown()) {
                pulling = header;
            } else if (dy < -touchSlop && pullLoadEnabled && !pullUpRefreshing && isReadyForPullUp()) {
                pulling = footer;
            }
        }
        return pulling != null;
    }

    static void setHint(View loadingView, String hint, boolean showProgress) {
        ((TextView) loadingView.findViewById(R.id.ptr_hint)).setText(hint);
        loadingView.findViewById(R.id.ptr_progress).setVisibility(showProgress ? VISIBLE : GONE);
    }

    private static void setHeight(final View view, int height, boolean smooth) {
        if (!smooth) {
            view.getLayoutParams().height = height;
            view.requestLayout();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(view.getLayoutParams().height, height).setDuration(SCROLL_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.start();
    }
}
