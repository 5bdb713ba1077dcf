package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Stand-in for the RxPermissions library's RxPermissions (rxjava2 flavour): asks Android
 * for runtime permissions. Granted ones are emitted at once; the others are requested through a
 * headless fragment added to the activity, which receives onRequestPermissionsResult.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per requested permission, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        ResultFragment fragment = null;
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                results.add(Observable.just(new Permission(name, true)));
                continue;
            }
            if (fragment == null) fragment = fragment();
            AsyncSubject<Permission> subject = AsyncSubject.create();
            fragment.pending.put(name, subject);
            results.add(subject);
            ask.add(name);
        }
        // Permissions that are not yet granted are requested here, as soon as requestEach is
        // called, even if nothing ever subscribes to the result; the RxPermissions library waits
        // until the returned Observable is subscribed before it asks.
        if (fragment != null) fragment.requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
        return Observable.concat(results);
    }

    private ResultFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that turns permission results into emissions. */
    public static class ResultFragment extends Fragment {
        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                AsyncSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) continue;
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                subject.onComplete();
            }
        }
    }
}
