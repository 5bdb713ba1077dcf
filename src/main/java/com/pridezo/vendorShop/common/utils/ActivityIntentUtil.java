/*
 * Builds an explicit Intent for the given class, copies optional extras into it and starts it from
 * whatever Context the caller has.
 */
package com.pridezo.vendorShop.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an Activity from any Context; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK.
 */
public class ActivityIntentUtil {

    public static void readyGo(Context context, Class<?> clazz) {
        readyGo(context, clazz, null);
    }

    public static void readyGo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android refuses to start an Activity from a non-Activity context unless it goes into a
        // new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
