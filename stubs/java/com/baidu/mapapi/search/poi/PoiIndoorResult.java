package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's PoiIndoorResult; the callers never search indoors. */
public class PoiIndoorResult extends SearchResult {
}
