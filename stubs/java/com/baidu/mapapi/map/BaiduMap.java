package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: keeps the map status and the my-location layer of its
 * MapView. Setting or animating the status reports start, change and finish to the status listener
 * at once; a finger drag on the MapView reports them as it goes.
 */
public class BaiduMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    /** The SDK's start view: Beijing, zoom 12. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status);
        status = update.applyTo(status);
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
        view.invalidate();
    }

    /** Moves without animation, like setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    void touched(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    /** A drag moved the map to status (the drag's first move when start). */
    void dragged(MapStatus status, boolean start) {
        if (start && statusListener != null) statusListener.onMapStatusChangeStart(this.status);
        this.status = status;
        if (statusListener != null) statusListener.onMapStatusChange(status);
        view.invalidate();
    }

    void dragEnded() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    void release() {
        touchListener = null;
        statusListener = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.invalidate();
    }

    /** Removes overlays; this stand-in draws none, so it only redraws. */
    public void clear() {
        view.invalidate();
    }
}
