package com.pridezo.vendorShop.common.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects the subscriptions of one owner.
 */
public class DisposableManager {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * @param tag names the owner (its class or package name)
     */
    public DisposableManager(String tag) {
    }

    public DisposableManager addDisposable(Disposable disposable) {
        disposables.add(disposable);
        return this;
    }
}
