package com.pridezo.vendorShop.common.utils;

/**
 * Soft keyboard shown/hidden, delivered by KeyBoardEventBus.
 */
public interface IkeyBoardCallback {
    void onKeyBoardShow();

    void onKeyBoardHidden();
}
