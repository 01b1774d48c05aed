package util;

import java.util.List;

/**
 * Safe reads: list items by position, and numbers from server text. A missing list, a position
 * out of range, or text that is not a number never throws; the reads answer null or a default.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The item at index, or null when the list is null or has no such index. */
    public static <T> T get(int index, List<? extends T> list) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return get(index, list);
    }

    public static <T> T getItem(int index, List<? extends T> list) {
        return get(index, list);
    }

    public static <T> T safeGet(int index, List<? extends T> list) {
        return get(index, list);
    }

    public static <T> T checkIndex(int index, List<? extends T> list) {
        return get(index, list);
    }

    /** The whole number in text (blanks around it allowed), else defaultValue. */
    public static int parseInt(int defaultValue, String text) {
        if (text == null) return defaultValue;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The number in text, else 0. */
    public static long parseLong(String text) {
        Long value = toLongOrNull(text);
        return value == null ? 0L : value;
    }

    public static long toLong(String text) {
        return parseLong(text);
    }

    /** The number in text, else null. */
    public static Long toLongOrNull(String text) {
        if (text == null) return null;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The decimal number in text, else 0. */
    public static double parseDouble(String text) {
        if (text == null) return 0.0;
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * How many games a collapsed group shows: the group's own number when it is a positive
     * number, else the screen's default (for example 6).
     */
    public static int limitFor(int defaultLimit, String number) {
        int limit = parseInt(0, number);
        return limit > 0 ? limit : defaultLimit;
    }
}
