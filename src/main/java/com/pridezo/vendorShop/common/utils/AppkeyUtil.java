package com.pridezo.vendorShop.common.utils;

/**
 * The app's own key, sent as appKey with every form.
 */
public class AppkeyUtil {

    private static final String APP_KEY = "vendorShop_android";

    public static String getAppKey() {
        return APP_KEY;
    }
}
