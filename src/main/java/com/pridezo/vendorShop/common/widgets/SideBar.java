/*
 * Draws a column of letters in equal-height slots and maps a touch's y position to one slot. While
 * a finger is down, the bar is tinted and the touched letter is highlighted, reported to the
 * listener and shown in the optional TextView; lifting or cancelling clears all of this. The index
 * choose links touch handling to drawing.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pridezo.vendorShop.R;

/**
 * Vertical letter index bar. Touching or sliding over a letter reports it to the listener and
 * shows it in the given centre TextView.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private String[] letters = new String[0];
    /**
     * Index of the highlighted letter, -1 for none; it is reset when new letters arrive, so it
     * cannot point past the new array.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Sets the letters shown, top to bottom. */
    public void setLetters(String[] letters) {
        this.letters = letters;
        choose = -1;
    }

    /** The TextView that shows the touched letter in large type while the finger is down. */
    public void setTextView(Context context, TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Each letter gets an equal slot; for example, a 520-pixel bar with 26 letters gives
        // 20-pixel slots.
        float singleHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.red1 : R.color.gray2));
            // Subtracting half of ascent plus descent centres each glyph vertically in its slot.
            canvas.drawText(letters[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Scales the touch y to a slot index; for example, y 250 on a 520-pixel bar with 26
        // letters gives 12. Any index outside the array is skipped by the check below.
        int c = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(getResources().getColor(R.color.transparent));
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else {
            setBackgroundColor(0x40000000);
            // Reports only when the finger reaches a new slot, so sliding within one letter fires
            // the listener just once.
            if (c != choose && c >= 0 && c < letters.length) {
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                }
                if (textDialog != null) {
                    textDialog.setText(letters[c]);
                    textDialog.setVisibility(View.VISIBLE);
                }
                choose = c;
            }
        }
        invalidate();
        // Returning true consumes every event, so the bar keeps receiving the rest of the gesture.
        return true;
    }
}
