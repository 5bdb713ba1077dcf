package com.pridezo.vendorShop.common.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.constants.SpConstants;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;

import java.util.List;

/**
 * Matches city names against the open cities kept in Sphelper "cityBean" and the located city.
 */
public class CityUtil {

    /** The open city with this name, or null. */
    public static CityBean getCityNo(String cityName) {
        List<CityBean> cities = getOpenCities();
        if (cities != null) {
            for (CityBean city : cities) {
                if (city.getCityName().equals(cityName)) {
                    return city;
                }
            }
        }
        return null;
    }

    /** Name of the city in the list that matches the located city, or null. */
    public static String containsCity(List<CityBean> cities) {
        for (CityBean city : cities) {
            if (contains(city.getCityName(), VendorShopApplication.city)) {
                return city.getCityName();
            }
        }
        return null;
    }

    /** Name of the open city the device is located in, or null when it is not open. */
    public static String cityOpen() {
        List<CityBean> cities = getOpenCities();
        return cities == null ? null : containsCity(cities);
    }

    /** True when both are non-empty and either contains the other ("杭州" and "杭州市"). */
    public static boolean contains(String one, String other) {
        return !TextUtils.isEmpty(one) && !TextUtils.isEmpty(other) && (one.contains(other) || other.contains(one));
    }

    private static List<CityBean> getOpenCities() {
        return JsonUtils.object(Sphelper.getInstance().getString(SpConstants.CITY_BEAN_DATA),
                new TypeToken<List<CityBean>>() {
                }.getType());
    }
}
