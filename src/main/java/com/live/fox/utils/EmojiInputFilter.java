package com.live.fox.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text (password fields): characters outside the Basic
 * Multilingual Plane and the symbol / dingbat ranges are removed, everything else is kept.
 */
public final class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += count;
        }
        // null keeps the input as typed
        return kept == null ? null : kept.toString();
    }

    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
