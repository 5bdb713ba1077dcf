package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Flipboard's BottomSheetLayout: a FrameLayout that shows a sheet view at the bottom,
 * over its content, and dismisses it on request or when the user taps outside the sheet.
 */
public class BottomSheetLayout extends FrameLayout {
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheet) {
        sheetView = sheet;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        removeView(sheetView);
        sheetView = null;
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    private boolean outsideSheet(MotionEvent ev) {
        return sheetView != null && ev.getY() < sheetView.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return outsideSheet(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!outsideSheet(ev)) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) dismissSheet();
        return true;
    }
}
