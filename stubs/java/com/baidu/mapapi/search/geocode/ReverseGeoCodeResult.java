package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address of a point and the places around it. */
public class ReverseGeoCodeResult extends SearchResult {
    /** Province, city and district of the point. */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    LatLng location;
    String address;
    AddressComponent addressDetail;
    final List<PoiInfo> poiList = new ArrayList<>();

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
