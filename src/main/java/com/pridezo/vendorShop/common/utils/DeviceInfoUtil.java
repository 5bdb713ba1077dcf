package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class DeviceInfoUtil {

    /** Sphelper key of the device guid; GuidUtils.requestGuid stores the server's guid here. */
    static final String KEY_GUID = "guid";

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    public static String getClientOsVer() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device id: the guid from the server if one was fetched, else a random UUID kept from
     * its first use.
     */
    public static String getUuid() {
        String uuid = Sphelper.getInstance().getString(KEY_GUID);
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            Sphelper.getInstance().putString(KEY_GUID, uuid);
        }
        return uuid;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
