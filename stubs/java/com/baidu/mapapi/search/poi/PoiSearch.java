package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch: nearby search over the stand-in's community data
 * (PoiStore). Finds the communities within the radius whose name or address holds the keyword
 * (the keyword "小区" matches every community), nearest first. The answer is posted to the main
 * looper; a new request replaces one not yet delivered.
 */
public class PoiSearch {
    private static final String ANY_COMMUNITY = "小区";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiStore.Entry e : PoiStore.near(option.location, option.radius)) {
            if (ANY_COMMUNITY.equals(option.keyword) || e.name.contains(option.keyword)
                    || e.address.contains(option.keyword)) {
                found.add(e.toPoiInfo());
            }
        }
        final PoiResult result = new PoiResult();
        result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        result.allPoi = found.isEmpty() ? null : found;
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
