/*
 * Gives the app's fragments a fixed lifecycle order: event bus registration in onCreate, then
 * inflation, view binding and initViewsAndEvents once a view exists, and unregistration in
 * onDestroy. The loading, empty and error helpers reuse BaseActivity's VaryViews, which is rebuilt
 * for each new view. Visibility changes reported by a ViewPager reach subclasses through
 * BaseLazyFragment.
 */
package com.pridezo.vendorShop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pridezo.lib.base.BaseLazyFragment;
import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.common.utils.ToastAlone;

/**
 * Base of the app's fragments: inflates getContentViewLayoutID(), binds it (subclasses unbind in
 * onDestroyView) and runs initViewsAndEvents() before onActivityCreated; events and the loading,
 * empty and error views work as in {@link BaseActivity}.
 */
public abstract class BaseFragment extends BaseLazyFragment implements View.OnClickListener {

    protected Context mContext;

    private BaseActivity.VaryViews varyViews;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts; set again on each attach.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment object's whole life, not per view, so events can
        // arrive while no view exists.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A VaryViews from an earlier view still points at that view's target, so it is dropped
        // and rebuilt lazily for the new one.
        varyViews = null;
        initViewsAndEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Called by EventBus on the main thread. */
    public void onEventMainThread(EventCenter eventCenter) {
        eventComming(eventCenter);
    }

    protected abstract int getContentViewLayoutID();

    /** The view the loading, empty and error views take the place of; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract boolean isBindEventBusHere();

    protected abstract void eventComming(EventCenter eventCenter);

    /**
     * Empty by default; subclasses that set this fragment as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showLoading(String msg) {
        varyViews().showLoading(msg);
    }

    /** Shows the loading view; showMessage false leaves out the text. */
    protected void showLoading(String msg, boolean showMessage) {
        // A null message hides the loading layout's text; e.g. showLoading("Loading", false) shows
        // the layout without any text.
        varyViews().showLoading(showMessage ? msg : null);
    }

    public void hideLoading() {
        varyViews().restore();
    }

    protected void showEmpty(String msg) {
        varyViews().showEmpty(msg);
    }

    protected void hideEmpty() {
        varyViews().restore();
    }

    protected void showError(String msg, View.OnClickListener onRetry) {
        varyViews().showError(msg, onRetry);
    }

    protected void hideError() {
        varyViews().restore();
    }

    protected void showToast(String msg) {
        ToastAlone.showToast(mContext, msg, Toast.LENGTH_SHORT);
    }

    private BaseActivity.VaryViews varyViews() {
        if (varyViews == null) {
            varyViews = new BaseActivity.VaryViews(getLoadingTargetView());
        }
        return varyViews;
    }
}
