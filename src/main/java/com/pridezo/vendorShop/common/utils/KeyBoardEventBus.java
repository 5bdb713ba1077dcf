/*
 * A shared instance keeps one global-layout listener per callback on the watched Activity's
 * content view. After each layout pass the listener compares the window's visible frame with the
 * root view's height and reports only changes of state. Each register must be paired with
 * unregister for the same callback, or the listener stays attached to the view.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches an Activity's content view and tells a callback when the soft keyboard shows or hides
 * (the visible frame loses more than a third of the window height).
 */
public class KeyBoardEventBus {

    private static final KeyBoardEventBus DEFAULT = new KeyBoardEventBus();

    /**
     * Keyed by callback: registering the same callback twice replaces the map entry but leaves the
     * first listener attached, since only the newest one can be removed.
     */
    private final Map<IkeyBoardCallback, KeyboardListener> listeners = new HashMap<>();

    public static KeyBoardEventBus getDefault() {
        return DEFAULT;
    }

    /**
     * The callback is itself the Activity to watch.
     */
    public void register(IkeyBoardCallback callback) {
        // Throws ClassCastException when the callback is not an Activity.
        register((Activity) callback, callback);
    }

    public void register(Activity activity, IkeyBoardCallback callback) {
        KeyboardListener listener = new KeyboardListener(activity.findViewById(android.R.id.content), callback);
        listener.view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        listeners.put(callback, listener);
    }

    public void unregister(IkeyBoardCallback callback) {
        KeyboardListener listener = listeners.remove(callback);
        if (listener != null) {
            listener.view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    private static class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final View view;
        final IkeyBoardCallback callback;
        /**
         * The last reported state starts as hidden, so the first layout with a keyboard reports
         * show, and nothing is reported while it stays hidden.
         */
        boolean showing;

        KeyboardListener(View view, IkeyBoardCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            view.getWindowVisibleDisplayFrame(visible);
            int height = view.getRootView().getHeight();
            // On a 1920 px root, a 1100 px visible frame leaves 820 px hidden, more than 640, so
            // the keyboard counts as shown; a 1800 px frame leaves 120 px and does not.
            boolean show = height - visible.height() > height / 3;
            // Layout passes fire often; comparing with showing makes each callback run once per
            // change.
            if (show != showing) {
                showing = show;
                if (show) {
                    callback.onKeyBoardShow();
                } else {
                    callback.onKeyBoardHidden();
                }
            }
        }
    }
}
