/*
 * Holds version strings that are read once, when the class is first loaded: the app's versionCode
 * from the package manager and the Android release.
 */
package com.pridezo.vendorShop.constants;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pridezo.vendorShop.VendorShopApplication;

/**
 * Version facts sent with every request.
 */
public class AppInfo {

    /** The manifest's android:versionCode. */
    public static final String VERSION_CODE = readVersionCode();

    /** The Android release, e.g. "9". */
    public static final String OS_VERSION = Build.VERSION.RELEASE;

    private static String readVersionCode() {
        // This runs during class initialisation, so the application instance must be available
        // before either constant is first read.
        Context context = VendorShopApplication.getInstance();
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
