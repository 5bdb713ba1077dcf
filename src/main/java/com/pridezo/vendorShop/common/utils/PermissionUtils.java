/*
 * Checks a set of runtime permissions and asks the system for any that are not yet held.
 * checkPermission runs selfPermissionGranted on each permission and collects the missing ones. It
 * then sends one request using the shared PERMISSION_REQUEST code, which the activity's result
 * callback has to match.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Request code passed to requestPermissions; it is a public mutable static, so changing it
     * changes the code that every later request uses.
     */
    public static int PERMISSION_REQUEST = 1;


    public static boolean checkPermission(Activity activity, String... permissions) {
        List<String> permissionList = null;

        for (String permission : permissions) {
            // On versions below M, selfPermissionGranted returns true, so nothing is collected and
            // no request is made.
            if (!selfPermissionGranted(activity, permission)) {
                if (permissionList == null) {
                    permissionList = new ArrayList<String>(permissions.length);
                }
                permissionList.add(permission);
            }
        }

        // The request is skipped for a finishing activity, yet the method still returns false, so
        // the caller sees the permissions as missing.
        if (permissionList != null && !activity.isFinishing()) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST);
        }

        // True only when every permission is already granted; an empty argument list also gives
        // true.
        return permissionList == null;
    }

    public static boolean selfPermissionGranted(Context context, String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android M and above: use Context#checkSelfPermission
            result = context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }
}
