package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK's MapView: no tiles; draws a centre mark and, as text, the centre,
 * zoom (with zoom controls shown) and the user's position. Its touch events go to the map's
 * OnMapTouchListener.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private boolean paused;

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
