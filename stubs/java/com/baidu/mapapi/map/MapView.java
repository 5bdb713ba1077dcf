package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView: no tiles; draws a centre mark and, as text, the centre,
 * zoom (with zoom controls shown) and the user's position. Its touch events go to the map's
 * OnMapTouchListener; a finger drag pans the centre with the finger (at zoom z a pixel spans
 * 2^(18-z) of Baidu's Mercator metres) and reports start, each change and finish to the map's
 * status listener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private boolean paused;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(28);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onDestroy() {
        map.release();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.touched(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                MapStatus status = map.getMapStatus();
                double radians = Math.pow(2, 18 - status.zoom) / 6378137; // of longitude, a pixel
                double lat = status.target.latitude + Math.toDegrees((event.getY() - lastY) * radians * Math.cos(Math.toRadians(status.target.latitude)));
                double lng = status.target.longitude - Math.toDegrees((event.getX() - lastX) * radians);
                map.dragged(new MapStatus(new LatLng(lat, lng), status.zoom), !dragging);
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.dragEnded();
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paused) return;
        float x = getWidth() / 2f, y = getHeight() / 2f;
        canvas.drawLine(x - 20, y, x + 20, y, paint);
        canvas.drawLine(x, y - 20, x, y + 20, paint);
        MapStatus status = map.getMapStatus();
        canvas.drawText(status.target.toString(), 10, 30, paint);
        if (zoomControls) canvas.drawText("zoom " + status.zoom, 10, 60, paint);
        if (map.myLocationEnabled && map.myLocationData != null) {
            canvas.drawText("me: " + map.myLocationData.latitude + ", " + map.myLocationData.longitude, 10, 90, paint);
        }
    }
}
