package com.pridezo.vendorShop.common.utils;

/**
 * Build settings of the app.
 */
public class BuildInfo {

    /** Debug build: requests are logged. */
    public static final boolean DEBUG = true;

    /** Backend base URL of every host: Java system property "vendorshop.host" (ends with "/"), default "http://localhost:18090/". */
    private static final String HOST = System.getProperty("vendorshop.host", "http://localhost:18090/");

    public static final String HTTP_HOST = HOST;
    public static final String NEW_HOST = HOST;
    public static final String SISTARK_HOST = HOST;
    public static final String TEST_HOST = HOST;
    public static final String ESMART_HOST = HOST;

    /** WeChat Open Platform app id: Java system property "vendorshop.wxAppId", default empty. */
    public static final String WX_APP_ID = System.getProperty("vendorshop.wxAppId", "");
}
