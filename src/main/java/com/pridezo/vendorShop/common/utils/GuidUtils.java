/*
 * Asks the server for a device guid and stores it under the key DeviceInfoUtil.getUuid reads, so
 * later getUuid calls return the server guid instead of a local UUID.
 */
package com.pridezo.vendorShop.common.utils;

import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidUtils {

    /**
     * Fetches a guid from the server (getGuid) and keeps it as the device id that
     * DeviceInfoUtil.getUuid returns.
     */
    public static void requestGuid() {
        // Failures are only logged, and the stored id stays as it was; no progress dialog is
        // closed here.
        EServiceManagementApi.getGuid(null, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String message) {
                try {
                    String guid = new JSONObject(data).optString("guid");
                    // optString gives "" for a missing guid; the empty check keeps an existing id
                    // from being overwritten with nothing.
                    if (!guid.isEmpty()) {
                        Sphelper.getInstance().putString(DeviceInfoUtil.KEY_GUID, guid);
                    }
                } catch (JSONException e) {
                    TLog.e(e);
                }
            }

            @Override
            public void requestFail(String url, String data, int typeCode, String errorMessage) {
                TLog.e("getGuid failed: " + errorMessage);
            }
        });
    }
}
