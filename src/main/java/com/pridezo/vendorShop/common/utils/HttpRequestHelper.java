/*
 * Each call builds fresh empty request params and posts through the shared RequestManager, passing
 * the listener that receives the reply.
 */
package com.pridezo.vendorShop.common.utils;

import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;

/**
 * Requests shared by several screens, on NEW_HOST.
 */
public class HttpRequestHelper {

    /**
     * The full URL is computed once, when the class loads, from VendorShopHttpConstants.NEW_HOST.
     */
    private static final String CHECK_APP_VERSION = VendorShopHttpConstants.NEW_HOST + "bapp/v1/version/checkAppVersionInfo";

    public static void checkAppVersionInfo(RequestListener listener) {
        RequestManager manager = RequestManager.getInstance();
        // The third argument is the tag: here it is the full URL, while outLogin passes only a
        // path constant.
        manager.post(manager.getEcejService().checkAppVersionInfo(new RequestParams().create()), CHECK_APP_VERSION, listener);
    }

    /**
     * Replies carry the tag Paths.OUT_LOGIN.
     */
    public static void outLogin(RequestListener listener) {
        RequestManager manager = RequestManager.getInstance();
        manager.post(manager.getEcejService().outLogin(new RequestParams().create()), VendorShopHttpConstants.Paths.OUT_LOGIN, listener);
    }
}
