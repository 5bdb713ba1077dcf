package com.pridezo.vendorShop.common.utils;

/**
 * Default handling of a failed request: its message as a toast.
 */
public class NetFailUtil {

    public static void processFail(String url, String data, int code, String msg) {
        TLog.e(url + " failed (" + code + "): " + msg);
        ToastAlone.showToastShort(EcejApplicationContext.context, msg);
    }
}
