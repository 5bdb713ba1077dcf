/*
 * Positions in this stub come from a system property, posted on the main-looper handler, and never
 * from the device; coorType and openGps on the option are ignored, so the same coordinates come
 * back whatever type is asked for, unlike the SDK, which converts to the requested coordinate
 * type.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient: reports this machine's position, read from
 * the system property {@value #SETTING} = "lat,lng,province,city,district,address" (default: in
 * Shenzhen), to its listeners on the main thread; again every scan span while started. The fix's
 * POI list holds the stand-in's communities (PoiStore) within 1000 m.
 */
public class LocationClient {
    public static final String SETTING = "vendorshop.location";
    private static final String DEFAULT = "22.5431,114.0579,广东省,深圳市,福田区,深圳市福田区深南大道";
    private static final double POI_RADIUS = 1000;
    private final Handler handler;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        String[] f = System.getProperty(SETTING, DEFAULT).split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(f[0].trim());
        location.longitude = Double.parseDouble(f[1].trim());
        if (option.isNeedAddress) {
            location.province = f[2];
            location.city = f[3];
            location.district = f[4];
            location.addrStr = f[5];
        }
        for (PoiStore.Entry e : PoiStore.near(new LatLng(location.latitude, location.longitude), POI_RADIUS)) {
            location.poiList.add(new Poi(e.name));
        }
        return location;
    }
}
