/*
 * Detects whether the soft keyboard is showing by comparing the display height with the height of
 * the window's visible frame. register attaches a global layout listener to the decor view; the
 * listener keeps the last known state and calls ChangeListener only when that state flips.
 * unregister detaches the same listener instance. checkSoftIsOpen does a one-off check and does
 * not touch the tracked state.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * 键盘监听
 */

public class SoftListenerUtils {
    /**
     * Last state seen by the layout listener; it starts false, so the first callback notifies only
     * if the keyboard is already open.
     */
    private boolean mIsSoftKeyboardShowing = false;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;

    ChangeListener mChangeListener;
    Activity mActivity;

    /**
     * Display height read once in the constructor and reused by every layout callback.
     */
    int screenHeight;

    public SoftListenerUtils(Activity mActivity) {
        this.mActivity = mActivity;
        screenHeight = DensityUtils.getDisplayHeight(mActivity);

    }

    public void setChangeListener(ChangeListener mChangeListener) {
        this.mChangeListener = mChangeListener;
    }

    /**
     * 监听键盘打开关闭
     */
    public interface ChangeListener {
        void changerShowSoft(boolean isShow);
    }

    public void register() {
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //判断窗口可见区域大小
                Rect r = new Rect();
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //如果屏幕高度和Window可见区域高度差大于 1/3 屏幕高度，我们就认为键盘弹起
                int heightDifference = screenHeight - (r.bottom - r.top);
                // Example: with screenHeight 1920 and a visible frame 1000 tall, the difference is
                // 920, which is above 640, so the keyboard counts as shown.
                boolean isShow = (heightDifference > screenHeight / 3);
                // Only a change notifies, so repeated layout passes with the same state stay
                // silent.
                if ((mIsSoftKeyboardShowing && !isShow) || (!mIsSoftKeyboardShowing && isShow)) { //状态发生改变
                    mIsSoftKeyboardShowing = isShow;
                    if (mChangeListener != null) {
                        mChangeListener.changerShowSoft(mIsSoftKeyboardShowing);
                    }
                }
            }
        };
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    public void unregister() {
        if (mLayoutChangeListener != null && mActivity != null) {
            // removeGlobalOnLayoutListener is the pre-API-16 name for the same removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
            } else {
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
            }
        }
    }

    /*
     *检查键盘是状态
	 *
	 * */
    public boolean checkSoftIsOpen() {
        // These locals shadow the fields, so this check reads the height afresh and leaves
        // mIsSoftKeyboardShowing and screenHeight unchanged.
        boolean mIsSoftKeyboardShowing = false;
        if (mActivity != null) {
            Rect r = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = DensityUtils.getDisplayHeight(mActivity);
            int heightDifference = screenHeight - (r.bottom - r.top);
            mIsSoftKeyboardShowing = (heightDifference > screenHeight / 3);

        }
        return mIsSoftKeyboardShowing;

    }
}
