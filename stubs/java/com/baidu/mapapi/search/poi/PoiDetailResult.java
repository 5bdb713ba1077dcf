package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's PoiDetailResult; the callers never ask for details. */
public class PoiDetailResult extends SearchResult {
}
