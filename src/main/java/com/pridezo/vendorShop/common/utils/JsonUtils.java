/*
 * Wraps one shared Gson instance: null or empty strings map to null, and a null object maps to a
 * null string. Malformed JSON still raises Gson's exception.
 */
package com.pridezo.vendorShop.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson conversions; empty input gives null.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one static copy serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T object(String json, Class<T> clazz) {
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, clazz);
    }

    public static <T> T object(String json, Type type) {
        return TextUtils.isEmpty(json) ? null : GSON.<T>fromJson(json, type);
    }

    public static <T> List<T> json2List(String json, Class<T> clazz) {
        // Builds the generic List type at runtime, so Gson creates elements of clazz rather than
        // maps.
        return object(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object object) {
        return object == null ? null : GSON.toJson(object);
    }
}
