/*
 * Converts between dp and pixels using the density of the Context's resources and reads the
 * display size in pixels; conversions round to the nearest integer.
 */
package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and display size, from the context's display metrics.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds instead of truncating: 10 dp at density 2.75 is 27.5,
        // which gives 28 rather than 27.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gives the same result as dip2px under a second name.
     */
    public static int dipTopx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        // Rounds the same way in reverse: 28 px at density 2.75 is about 10.18, which gives 10.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
