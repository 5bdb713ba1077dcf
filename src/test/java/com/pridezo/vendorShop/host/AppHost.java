package com.pridezo.vendorShop.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a device would: the stand-in backend is started, the manifest's
 * launcher activity is resolved through MAIN/LAUNCHER and created with the application the manifest
 * names; activities the app starts are created on top, finished ones are removed and hand their
 * results back. settle() lets the main looper and the requests in flight (RxJava io tasks and
 * OkHttp calls) run until the screen is quiet. Used by the tests and by the start command (StartSession).
 */
public final class AppHost {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** Tasks handed to RxJava's io scheduler without a delay and not yet done: requests in flight. */
    private static final AtomicInteger IO_TASKS = new AtomicInteger();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        if (delay > 0) {
                            return worker.schedule(run, delay, unit);
                        }
                        IO_TASKS.incrementAndGet();
                        AtomicBoolean done = new AtomicBoolean();
                        Runnable finish = () -> {
                            if (done.compareAndSet(false, true)) {
                                IO_TASKS.decrementAndGet();
                            }
                        };
                        Disposable task = worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                finish.run();
                            }
                        });
                        return Disposables.fromAction(() -> {
                            task.dispose();
                            finish.run();
                        });
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    private static AppHost last;
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();
    public final Backend backend;

    private AppHost(Backend backend) {
        this.backend = backend;
    }

    /** Starts the backend (its data as the data files hold it), the media store and the launcher
     * activity, and settles. */
    public static AppHost launch() {
        if (last != null) {
            last.close();
        }
        // A new process: FileProvider finds its roots anew (an earlier test's folders are gone).
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Backend backend = Backend.start();
        backend.reset();
        AppHost host = last = new AppHost(backend);
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        host.open(main, -1);
        host.settle();
        return host;
    }

    /** Destroys the activities still open and drops their requests and pending messages, as a
     * device does when the process ends (nothing late may reach the next launch). */
    public void close() {
        while (!stack.isEmpty()) {
            stack.pop().controller.pause().stop().destroy();
        }
        RequestManager.getInstance().cancelAll();
        settle();
        shadowOf(Looper.getMainLooper().getQueue()).reset();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Entry below = stack.peek();
        if (below != null) {
            below.controller.pause();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry entry : stack) {
                entry.controller.get().finish();
            }
        }
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), requestCode));
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    /** Opens the activities the app started and closes the finished ones, handing results back. */
    private boolean syncActivities() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        while (current() != null && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null) {
                open(next.intent, next.requestCode);
                changed = true;
            } else {
                outside.add(next);
            }
        }
        for (Iterator<Entry> it = stack.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean top = entry == stack.peek();
            it.remove();
            changed = true;
            entry.controller.pause().stop().destroy();
            Entry under = stack.peek();
            if (top && under != null) {
                if (entry.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(under.controller.get()).callOnActivityResult(entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (!under.controller.get().isFinishing()) {
                    under.controller.restart().resume();
                }
            }
        }
        return changed;
    }

    /** Runs the main looper, opens and closes activities, waits for requests in flight: at most 15 s. */
    public AppHost settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = syncActivities();
            Dispatcher dispatcher = RequestManager.getInstance().getClient().dispatcher();
            boolean busy = IO_TASKS.get() > 0 || dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = changed || busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** The intents the app sent to other apps (camera, gallery, crop, dialer…), oldest first. */
    public List<ShadowActivity.IntentForResult> outside() {
        return outside;
    }

    /** Answers the latest intent sent to another app as that app would: its result goes back to the
     * current activity. */
    public AppHost answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult last = outside.remove(outside.size() - 1);
        shadowOf(current()).callOnActivityResult(last.requestCode, resultCode, data);
        return settle();
    }

    /** Lets ms pass, on the main looper's clock and on the real one (RxJava timers), then settles.
     * Each step the views compute their scroll, as a frame does (a pager's smooth scroll goes on). */
    public AppHost wait(int ms) {
        for (int step; ms > 0; ms -= step) {
            step = Math.min(ms, 50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            for (View root : roots()) {
                computeScroll(root);
            }
            syncActivities();
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return settle();
    }

    /** The roots that show: the activity's window, then the showing dialogs and popups on top. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().findViewById(android.R.id.content));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView().findViewById(android.R.id.content));
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(0, popup.getContentView());
        }
        return roots;
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean shown(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE || v.getParent() instanceof View && beside(v, (View) v.getParent())) {
                return false;
            }
        }
        return true;
    }

    /** Whether the view lies beside its laid-out parent's scrolled bounds, as a pager's other pages do. */
    private static boolean beside(View view, View parent) {
        int x = view.getLeft() - parent.getScrollX();
        return parent.isLaidOut() && (x >= parent.getWidth() || x + Math.max(view.getWidth(), 1) <= 0);
    }

    private static void collect(View view, List<View> out) {
        if (!shown(view)) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private List<View> visible() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) {
            collect(root, views);
        }
        return views;
    }

    /** The first showing view with this id (dialogs and popups first), or null. */
    public View find(int id) {
        for (View view : visible()) {
            if (view.getId() == id) {
                return view;
            }
        }
        return null;
    }

    /** The first showing view whose text is this text, or null. */
    public View findText(String text) {
        for (View view : visible()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static View require(View view, Object what) {
        if (view == null) {
            throw new AssertionError("nothing shows " + what);
        }
        return view;
    }

    public String text(int id) {
        return ((TextView) require(find(id), id)).getText().toString();
    }

    public AppHost type(int id, String text) {
        EditText edit = (EditText) require(find(id), id);
        edit.requestFocus();
        edit.setText(text);
        return settle();
    }

    public AppHost click(int id) {
        return click(require(find(id), id));
    }

    public AppHost clickText(String text) {
        return click(require(findText(text), text));
    }

    /** Taps the view: the nearest view with a click listener around it, or a TabLayout's tab (nothing
     * when that one is disabled or not clickable), a finger's tap on the nearest with only a touch
     * listener, or the list row it sits in. */
    public AppHost click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.hasOnClickListeners() && shadowOf(v).getOnTouchListener() != null) {
                return touch(v);
            }
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (v.hasOnClickListeners() || v instanceof CompoundButton
                    || v.getParent() instanceof View && ((View) v.getParent()).getParent() instanceof TabLayout) {
                if (v.isClickable() && v.isEnabled()) {
                    v.performClick();
                }
                return settle();
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }

    /** A finger's tap (down, up) at the middle of the view, dispatched to its window. */
    private AppHost touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        return settle();
    }

    /** Presses the keyboard's action key (search, done…) for the text field, as its IME would. */
    public AppHost enter(int id) {
        TextView field = (TextView) require(find(id), id);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** Drags a finger dy pixels down from the view's top edge (up from its bottom edge when
     * negative), then lets go: pulls to refresh or scrolls a list. */
    public AppHost drag(int id, int dy) {
        View view = require(find(id), id);
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 1 : view.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int moved = 0; moved != dy; ) {
            moved = dy > 0 ? Math.min(dy, moved + 100) : Math.max(dy, moved - 100);
            t += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + moved, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t + 500, t + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
        return settle().wait(300);
    }

    /** Presses the Back key (down, then up) on the current screen. */
    public AppHost back() {
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<View> views = new ArrayList<>();
            collect(toast.getView(), views);
            for (View view : views) {
                if (view instanceof TextView) {
                    return ((TextView) view).getText().toString();
                }
            }
        }
        return text;
    }

    /** What the screen shows: the activity, then each showing view with an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(current() == null ? "(no activity)" : current().getClass().getSimpleName()).append('\n');
        for (View view : visible()) {
            String name = view.getId() > 0 ? idName(view.getId()) : null;
            if (view instanceof ViewGroup && "content".equals(name)) {
                continue;
            }
            String text = null;
            if (view instanceof TextView) {
                text = ((TextView) view).getText().toString();
                if (text.isEmpty() && ((TextView) view).getHint() != null) {
                    text = "(" + ((TextView) view).getHint() + ")";
                }
                if (view instanceof CompoundButton) {
                    text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
                }
            } else if (view instanceof WebView) {
                text = "page " + shadowOf((WebView) view).getLastLoadedUrl();
            }
            if (name == null && (text == null || text.isEmpty())) {
                continue;
            }
            out.append("  ").append(name == null ? "-" : name);
            if (text != null && !text.isEmpty()) {
                out.append(": ").append(text.replace('\n', ' '));
            }
            if (!view.isEnabled()) {
                out.append(" (disabled)");
            }
            out.append('\n');
        }
        String toast = toast();
        if (toast != null) {
            out.append("  toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    private static String idName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + id;
        }
    }
}
