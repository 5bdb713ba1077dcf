package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the Baidu SDK stand-in (no counterpart in the SDK): the communities the stand-in's
 * search and geocoding answer from, read from the class-path resource /baidu_pois.json.
 */
public final class PoiStore {
    /** One community of the data file. */
    public static class Entry {
        public String name, address, province, city, district;
        public double latitude, longitude;

        public LatLng location() {
            return new LatLng(latitude, longitude);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location();
            return info;
        }
    }

    private static List<Entry> entries;

    /**
     * Parses the JSON list on the first call and keeps it for every later call; synchronized so
     * concurrent first callers parse it only once.
     */
    private static synchronized List<Entry> entries() {
        if (entries == null) {
            entries = new Gson().fromJson(new InputStreamReader(
                    PoiStore.class.getResourceAsStream("/baidu_pois.json"), StandardCharsets.UTF_8),
                    new TypeToken<List<Entry>>() {}.getType());
        }
        return entries;
    }

    /** Entries within {@code meters} of the point, nearest first. */
    public static List<Entry> near(final LatLng point, double meters) {
        List<Entry> found = new ArrayList<>();
        for (Entry e : entries()) {
            if (distance(point, e.location()) <= meters) found.add(e);
        }
        Collections.sort(found, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Double.compare(distance(point, a.location()), distance(point, b.location()));
            }
        });
        return found;
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine on a sphere of radius 6371 km, so 0.01° of latitude gives about 1112 m.
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
