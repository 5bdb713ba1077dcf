/*
 * Decides whether text has emoji by code point ranges, walking the string by code point so
 * surrogate pairs are tested as one character.
 */
package com.pridezo.vendorShop.common.utils;

public class EmojiCheckUtils {

    public static boolean containsEmoji(String source) {
        // The step is 1 or 2 chars (Character.charCount), so a supplementary emoji like U+1F600 is
        // read whole, not as two surrogates.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * Emoji and pictograph blocks, dingbats and misc symbols, arrows, variation selectors and the
     * zero-width joiner.
     */
    static boolean isEmoji(int codePoint) {
        // All ranges are inclusive, and any single match counts as emoji.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FFFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
