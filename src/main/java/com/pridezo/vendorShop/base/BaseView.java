package com.pridezo.vendorShop.base;

/**
 * A screen driven by a presenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void showToast(String msg);
}
