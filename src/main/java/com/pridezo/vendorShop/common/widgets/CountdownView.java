/*
 * A minutes:seconds countdown label. setTimeCountDown stops any running timer, then subscribes to
 * a one-second RxJava interval. Each tick, observed on the main thread, writes the given time
 * minus the elapsed seconds into tvTime. When the label reaches 00:00 the subscription is disposed
 * and TimeIsOverListener.timeIsOver fires; an error also disposes it and calls onError.
 */
package com.pridezo.vendorShop.common.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.TLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountdownView extends LinearLayout {

    private Context mContext;
    private boolean isShowCountDown;
    private TextView tvTime;
    public StringBuilder timeBuilder;
    private Disposable disposable;
    private TimeIsOverListener timeIsOverListener;

    public CountdownView(Context context) {
        super(context);
        init(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.order_detail_count_down, this);
        tvTime = (TextView) findViewById(R.id.tvTime);
        timeBuilder = new StringBuilder();
    }

    /**
     * Only a countdown started with a positive time ends here; a zero or negative start shows
     * 00:00 without notifying the listener.
     */
    private void setCountDownShow(String counddown) {
        tvTime.setText(counddown);
        if ("00:00".equals(counddown) && isShowCountDown) {
            cancel();
            if (timeIsOverListener != null)
                timeIsOverListener.timeIsOver();
        }
    }

    /**
     * Disposes the subscription and drops the reference only while it is still live; with no timer
     * running the call does nothing.
     */
    public void cancel() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    public void setTimeIsOverListener(TimeIsOverListener timeIsOverListener) {
        this.timeIsOverListener = timeIsOverListener;
    }

    public void setTimeCountDown(final int time) {
        isShowCountDown = time > 0;
        cancel();
        if (!isShowCountDown) {
            setCountDownShow("00:00");
        } else {
            // The interval emits its first tick at once. With time 125 the label shows 02:05
            // immediately and 00:00 at tick 125, which stops it.
            Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored before any tick, so cancel can stop this timer.
                    disposable = d;
                }

                @Override
                public void onNext(Long value) {
                    // The shared builder is cleared on each tick and reused for the new text.
                    timeBuilder.delete(0, timeBuilder.length());
                    long newTime = time - value;

                    long minute = newTime / 60;
                    long second = newTime % 60;

                    timeBuilder.append(fillIn(minute)).append(":").append(fillIn(second));
                    setCountDownShow(timeBuilder.toString());
                }

                @Override
                public void onError(Throwable e) {
                    TLog.e(e);
                    cancel();
                    if (timeIsOverListener != null)
                        timeIsOverListener.onError();
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    /**
     * Pads only one-digit values: 7 becomes 07, while 100 minutes stays 100.
     */
    public String fillIn(long num) {
        String temp = String.valueOf(num);
        if (temp.length() == 1) temp = "0" + temp;
        return temp;
    }

    public interface TimeIsOverListener {
        void timeIsOver();

        void onError();
    }
}
