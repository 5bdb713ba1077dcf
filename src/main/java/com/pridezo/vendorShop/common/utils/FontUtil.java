package com.pridezo.vendorShop.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Styles the characters [start, end) of a TextView's current text; sizes are in dp.
 */
public class FontUtil {

    /**
     * Shows [start, end) at size; does nothing when the range or size is unset (negative) or
     * outside the text.
     */
    public static void setSamllText(TextView textView, int start, int end, float size) {
        CharSequence text = textView.getText();
        if (start < 0 || end < start || end > text.length() || size <= 0) {
            return;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan((int) size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setTextColor(TextView textView, int start, int end, int color, int size) {
        SpannableString span = new SpannableString(textView.getText());
        span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
