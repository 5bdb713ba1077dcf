/*
 * Fetches a drawable by resource id through ContextCompat, so callers need no API-level check.
 */
package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResourceReader {

    public static Drawable readDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
