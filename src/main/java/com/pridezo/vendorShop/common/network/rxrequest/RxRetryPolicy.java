package com.pridezo.vendorShop.common.network.rxrequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: resubscribes after an IO error up to {@link #MAX_RETRIES} times, each after
 * {@link #DELAY_MS} ms; any other error, or one more IO error, is passed on.
 */
public class RxRetryPolicy implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final int MAX_RETRIES = 2;
    private static final long DELAY_MS = 300;

    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable error) {
                if (error instanceof IOException && retries++ < MAX_RETRIES) {
                    return Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        });
    }
}
