/*
 * Static helpers for vendor-shop HTTP calls. Each helper builds a RequestParams, asks the
 * VendorShopService for an Observable<String>, and hands that Observable to RequestManager.post
 * with a path constant and the caller's listener.
 */
package com.pridezo.vendorShop.home.data.source;

import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.network.service.VendorShopService;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;

import io.reactivex.Observable;

/**
 * vendorShop net api
 */
public class VendorShopNetApi {

    /**
     * The service is looked up from RequestManager on every call for HTTP_HOST rather than kept in
     * a field.
     */
    private static VendorShopService getVendorShopService() {
        return RequestManager.getInstance().getRequestService(VendorShopHttpConstants.HTTP_HOST, VendorShopService.class);
    }


    public static void getHelp(RequestListener requestListener) {
        RequestParams params = new RequestParams();
        // appHelp gets only the empty map produced by a fresh RequestParams, since getHelp sends
        // no parameters.
        Observable<String> rxResponse = getVendorShopService().appHelp(params.create());
        RequestManager.getInstance().post(rxResponse, VendorShopHttpConstants.Paths.PROFILE_HELP, requestListener);
    }
}
