/*
 * Rebuilds the inserted text without the code points that EmojiCheckUtils.isEmoji flags, leaving
 * the existing text untouched.
 */
package com.pridezo.vendorShop.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            if (EmojiCheckUtils.isEmoji(codePoint)) {
                dropped = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // Returning null tells Android to accept the input unchanged, which keeps its spans when
        // nothing was dropped; the rebuilt text is plain.
        return dropped ? kept : null;
    }
}
