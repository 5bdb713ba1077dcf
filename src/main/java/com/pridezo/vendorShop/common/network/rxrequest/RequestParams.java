/*
 * Builds the string key/value map sent as request parameters, seeded with appKey and the
 * application token on creation. put and putInt skip a null key or value, so a missing token is
 * simply left out, and create returns the live internal map, not a copy.
 */
package com.pridezo.vendorShop.common.network.rxrequest;

import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.common.utils.AppkeyUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestParams implements Serializable {
    private Map<String, String> mParams;

    public RequestParams() {
        mParams = new HashMap<>();
        put("appKey", AppkeyUtil.getAppKey());
        put("token", VendorShopApplication.getInstance().getToken());
    }

    /**
     * This also drops the seeded appKey and token.
     */
    public void urlParamsClear(){
        if (mParams != null) {
            mParams.clear();
        }
    }

    public RequestParams put(String key, String value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    public RequestParams putInt(String key, Integer value) {
        if (key != null && value != null) {
            // Stored as decimal text, e.g. 5 becomes "5".
            mParams.put(key, String.valueOf(value));
        }
        return this;
    }

    public String get(String key){
        String value = null;
        if (key != null) {
            value = mParams.get(key);
        }
        return value;
    }

    public RequestParams remove(String key){
        if (key != null) {
            mParams.remove(key);
        }
        return this;
    }

    public RequestParams clear() {
        mParams.clear();
        return this;
    }

    public Map<String, String> create() {
        return mParams;
    }

    @Override
    public String toString() {
        return "RequestParams{" +
                "mParams=" + mParams +
                '}';
    }
}
