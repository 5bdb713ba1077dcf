package com.pridezo.vendorShop.common.utils;

import java.util.Collection;
import java.util.regex.Pattern;

public class CheckUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * "" for null, otherwise the string itself.
     */
    public static String checkNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * True when the collection is null or empty.
     */
    public static boolean checkNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3–9, then nine digits.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
