package com.pridezo.vendorShop.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * The running application, set by VendorShopApplication.onCreate for code that has no Context.
 */
public class EcejApplicationContext {
    public static Application application;
    public static Context context;
}
