package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's GeoCodeResult (address to point); the callers never geocode forward. */
public class GeoCodeResult extends SearchResult {
}
