package com.pridezo.lib.base;

import android.support.v4.app.Fragment;

/**
 * A Fragment told when a ViewPager shows or hides it: once its view exists, every change of the
 * user-visible hint calls {@link #onUserVisible()} or {@link #onUserInvisible()}. The first
 * showing is the subclass's own view setup, so it gets no callback.
 */
public abstract class BaseLazyFragment extends Fragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (!changed || getView() == null) {
            return;
        }
        if (isVisibleToUser) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    /** The fragment became visible to the user again. */
    protected abstract void onUserVisible();

    /** The fragment stopped being visible to the user. */
    protected void onUserInvisible() {
    }
}
