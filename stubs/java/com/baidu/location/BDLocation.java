package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu location SDK's BDLocation: one position fix (bd09ll). */
public class BDLocation {
    double latitude;
    double longitude;
    /** Accuracy in metres: 0, the position comes from a setting. */
    float radius;
    String province;
    String city;
    String district;
    String addrStr;
    final List<Poi> poiList = new ArrayList<>();

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
