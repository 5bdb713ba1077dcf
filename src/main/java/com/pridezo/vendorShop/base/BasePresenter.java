package com.pridezo.vendorShop.base;

/**
 * A presenter, started and stopped with its screen.
 */
public interface BasePresenter {

    void start();

    void stop();
}
