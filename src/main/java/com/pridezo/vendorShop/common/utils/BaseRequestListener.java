package com.pridezo.vendorShop.common.utils;

import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;

/**
 * Closes the CustomProgress on every reply; a failure also shows its message through NetFailUtil.
 * Subclasses override and call super.
 */
public class BaseRequestListener implements RequestListener {

    @Override
    public void requestSuccess(String url, String data, String message) {
        CustomProgress.closeprogress();
    }

    @Override
    public void requestFail(String url, String data, int typeCode, String errorMessage) {
        CustomProgress.closeprogress();
        NetFailUtil.processFail(url, data, typeCode, errorMessage);
    }
}
