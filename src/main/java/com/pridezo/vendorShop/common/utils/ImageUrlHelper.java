package com.pridezo.vendorShop.common.utils;

/**
 * Image paths from the server are relative to the image host (NEW_HOST) under a kind prefix
 * ("sc/", "dp/", "ct/", "eh/"); absolute http(s) URLs pass through.
 */
public class ImageUrlHelper {

    public static String getImageUrl(String prefix, String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return BuildInfo.NEW_HOST + prefix + (path.startsWith("/") ? path.substring(1) : path);
    }
}
