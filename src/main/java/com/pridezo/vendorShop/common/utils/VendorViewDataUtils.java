/*
 * Keeps the searched cities, most recent first, as one JSON string under a single preferences key.
 * Saving reads the whole list, edits it in memory and writes all of it back.
 */
package com.pridezo.vendorShop.common.utils;

import com.google.gson.reflect.TypeToken;
import com.pridezo.vendorShop.constants.SpConstants;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The city search history, newest first, kept as JSON in Sphelper.
 */
public class VendorViewDataUtils {

    private static final int MAX_CITY_HISTORY = 10;
    private static final VendorViewDataUtils INSTANCE = new VendorViewDataUtils();

    public static VendorViewDataUtils getInstance() {
        return INSTANCE;
    }

    /** Puts the city first, dropping its earlier entry, and keeps the latest MAX_CITY_HISTORY. */
    public void saveSearchCityHistory(CityBean city) {
        List<CityBean> history = getSearchCityHistory();
        for (Iterator<CityBean> it = history.iterator(); it.hasNext(); ) {
            // Entries match by city id alone, so a city saved again with other field values
            // replaces its old entry instead of appearing twice.
            if (it.next().getCityId() == city.getCityId()) {
                it.remove();
            }
        }
        history.add(0, city);
        if (history.size() > MAX_CITY_HISTORY) {
            // With eleven entries after the insert, subList(0, 10) drops the oldest one at the
            // end.
            history = history.subList(0, MAX_CITY_HISTORY);
        }
        Sphelper.getInstance().putString(SpConstants.KEY_CITY_SEARCH_HISTORY, JsonUtils.toJson(history));
    }

    public List<CityBean> getSearchCityHistory() {
        List<CityBean> history = JsonUtils.object(Sphelper.getInstance().getString(SpConstants.KEY_CITY_SEARCH_HISTORY),
                new TypeToken<List<CityBean>>() {
                }.getType());
        // A null result from JsonUtils becomes an empty mutable list, so saveSearchCityHistory can
        // always insert into it.
        return history == null ? new ArrayList<CityBean>() : history;
    }
}
