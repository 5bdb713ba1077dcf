package com.pridezo.vendorShop.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences ("vendorShop"), read from the application context on every call.
 */
public class Sphelper {

    private static final String NAME = "vendorShop";
    private static final String KEY_TOKEN = "token";
    private static final Sphelper INSTANCE = new Sphelper();

    public static Sphelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return EcejApplicationContext.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** "" when the key is missing. */
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** 0 when the key is missing. */
    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** The login token (key "token", written by VendorShopApplication.setToken); "" when absent. */
    public String getToken() {
        return getString(KEY_TOKEN);
    }
}
