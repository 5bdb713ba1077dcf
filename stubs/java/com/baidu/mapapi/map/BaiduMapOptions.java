package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BaiduMapOptions: a MapView's start options (the callers set none). */
public class BaiduMapOptions {
}
