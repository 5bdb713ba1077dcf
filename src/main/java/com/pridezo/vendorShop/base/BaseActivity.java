/*
 * Gives each screen one fixed setup order in onCreate: optional translucent status bar, the
 * subclass layout, view binding, the shared back button and title, event bus registration, the
 * launch extras and finally initViewsAndEvents. onDestroy undoes the registration and disposes the
 * collected Rx subscriptions. The nested VaryViews swaps the subclass's target view in its parent
 * for a loading, empty or error layout and back. It is created lazily, so getLoadingTargetView is
 * first asked only when one of those views is needed, and BaseFragment reuses it.
 */
package com.pridezo.vendorShop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.ToastAlone;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: lays out getContentViewLayoutID(), binds the views, wires the title bar
 * (R.id.imgbtnBack finishes, R.id.tvTitle shows setTitleString), delivers EventBus events to
 * eventComming when isBindEventBusHere(), and puts a loading, empty or error view in place of
 * getLoadingTargetView() until one of the hide methods brings the target back.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    protected ImageButton imgbtnBack;
    protected TextView tvTitle;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private VaryViews varyViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The flag is added before setContentView, and only on KitKat or later, where it exists.
        if ((isApplyStatusBarTranslucency() || isApplyKitKatTranslucency())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentViewLayoutID());
        // The layout's root is made to fit system windows, so its content is padded below the
        // translucent bar instead of drawn under it.
        if (isApplyStatusBarTranslucency() || isApplyKitKatTranslucency()) {
            ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(true);
        }
        // Binding comes after setContentView, since it looks views up in the laid-out hierarchy.
        ButterKnife.bind(this);
        // Both title bar views are optional: layouts without them give null, and the title and
        // back-button helpers then do nothing.
        imgbtnBack = (ImageButton) findViewById(R.id.imgbtnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (imgbtnBack != null) {
            imgbtnBack.setOnClickListener(this);
        }
        // Subscribing before initViewsAndEvents means events posted during setup already reach
        // this screen.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // getBundleExtras is skipped when the intent carries no extras, so subclasses never
        // receive null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Runs last, when the views, the title bar and the extras are all ready.
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        // Disposing cancels every subscription passed to addDisposable.
        disposables.dispose();
    }

    /** Called by EventBus on the main thread. */
    public void onEventMainThread(EventCenter eventCenter) {
        // EventBus finds this method by name and calls it for every EventCenter event; subclasses
        // handle the event in eventComming.
        eventComming(eventCenter);
    }

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    /** The view the loading, empty and error views take the place of; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract boolean isBindEventBusHere();

    protected abstract void eventComming(EventCenter eventCenter);

    /** True to draw the window under a translucent status bar. */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /** True to draw the window under a translucent status bar (KitKat and later). */
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    /** Hook for screens that act when Wi-Fi connects. */
    public void onWifiConnected() {
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, so a subclass override that does not call super
        // loses the back handling.
        if (v.getId() == R.id.imgbtnBack) {
            finish();
        }
    }

    protected void setTitleString(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void setTitleString(int titleRes) {
        setTitleString(getString(titleRes));
    }

    protected void setBackBtnRes(int resId) {
        if (imgbtnBack != null) {
            imgbtnBack.setImageResource(resId);
        }
    }

    protected void hideBackButton() {
        if (imgbtnBack != null) {
            imgbtnBack.setVisibility(View.GONE);
        }
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        startActivity(intentFor(clazz, bundle));
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        startActivity(intentFor(clazz, bundle));
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(intentFor(clazz, bundle), requestCode);
    }

    /**
     * A null bundle leaves the intent without extras, which also makes a target extending this
     * class skip getBundleExtras.
     */
    private Intent intentFor(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showLoading(String msg) {
        varyViews().showLoading(msg);
    }

    /**
     * All three hide methods do the same restore, so any of them brings the target back whatever
     * is showing.
     */
    public void hideLoading() {
        varyViews().restore();
    }

    public void showEmpty(String msg) {
        varyViews().showEmpty(msg);
    }

    public void hideEmpty() {
        varyViews().restore();
    }

    public void showError(String msg, View.OnClickListener onRetry) {
        varyViews().showError(msg, onRetry);
    }

    public void hideError() {
        varyViews().restore();
    }

    public void showToast(String msg) {
        ToastAlone.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /** Keeps a subscription until the screen is destroyed. */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    private VaryViews varyViews() {
        // Made on first use and kept, so the target is the one getLoadingTargetView returns at
        // that moment.
        if (varyViews == null) {
            varyViews = new VaryViews(getLoadingTargetView());
        }
        return varyViews;
    }

    /**
     * Swaps a target view in its parent for a loading, empty or error view and back. With a null
     * target every call does nothing.
     */
    static final class VaryViews {
        private final View target;
        /**
         * The view now sitting in the target's slot; it starts as the target itself.
         */
        private View current;

        VaryViews(View target) {
            this.target = target;
            this.current = target;
        }

        void showLoading(String msg) {
            View view = inflate(R.layout.base_loading);
            // inflate gives null when there is no target, which turns every show call into a
            // no-op.
            if (view != null) {
                setMessage((TextView) view.findViewById(R.id.tvBaseLoadingMsg), msg);
                show(view);
            }
        }

        void showEmpty(String msg) {
            View view = inflate(R.layout.base_empty);
            if (view != null) {
                setMessage((TextView) view.findViewById(R.id.tvBaseEmptyMsg), msg);
                show(view);
            }
        }

        void showError(String msg, View.OnClickListener onRetry) {
            View view = inflate(R.layout.base_error);
            if (view != null) {
                setMessage((TextView) view.findViewById(R.id.tvBaseErrorMsg), msg);
                view.findViewById(R.id.btnBaseErrorRetry).setOnClickListener(onRetry);
                show(view);
            }
        }

        void restore() {
            if (target != null) {
                show(target);
            }
        }

        private View inflate(int layoutId) {
            // Inflated without a parent; show gives the view the target's layout params when
            // inserting it.
            return target == null ? null : LayoutInflater.from(target.getContext()).inflate(layoutId, null);
        }

        private static void setMessage(TextView textView, String msg) {
            textView.setText(msg);
            // A null or empty message hides the text view, leaving the rest of the layout.
            textView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }

        private void show(View view) {
            ViewGroup parent = (ViewGroup) current.getParent();
            // Showing the view already in place, or one whose slot holder is detached, changes
            // nothing.
            if (view == current || parent == null) {
                return;
            }
            // The swap reuses the same child index so siblings keep their order; e.g. with the
            // target at index 1 of 3, the loading view goes to index 1, and restore later puts the
            // target back at 1.
            int index = parent.indexOfChild(current);
            parent.removeViewAt(index);
            parent.addView(view, index, target.getLayoutParams());
            current = view;
        }
    }
}
