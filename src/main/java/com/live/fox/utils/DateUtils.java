package com.live.fox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times in milliseconds shown as text, in the day-month-year order the app's date pickers use,
 * and the day bounds of the record queries. Each call makes its own formatter (they are not
 * thread-safe).
 */
public final class DateUtils {
    private static final long DAY_MS = 86400000L;

    private DateUtils() {
    }

    /** "dd-MM-yyyy HH:mm:ss". */
    public static String formatDateTime(long millis) {
        return pattern("dd-MM-yyyy HH:mm:ss").format(new Date(millis));
    }

    public static String millis2String(long millis) {
        return formatDateTime(millis);
    }

    public static String formatTimestamp(long millis) {
        return formatDateTime(millis);
    }

    /** "dd-MM-yyyy HH:mm", for message lists. */
    public static String format(long millis) {
        return pattern("dd-MM-yyyy HH:mm").format(new Date(millis));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** "dd-MM-yyyy". */
    public static String formatDate(long millis) {
        return pattern("dd-MM-yyyy").format(new Date(millis));
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** "HH:mm", the time of day. */
    public static String formatTime(long millis) {
        return pattern("HH:mm").format(new Date(millis));
    }

    public static long currentTimeLong() {
        return System.currentTimeMillis();
    }

    /** The date the text names, at midnight, in milliseconds; 0 when it does not parse. */
    public static long parseDate(String text, SimpleDateFormat format) {
        try {
            Date date = format.parse(text);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Whole days from start to end, as text: "01-03-2024" to "31-03-2024" gives "30". */
    public static String getDaysBetween(String start, String end, SimpleDateFormat format) {
        long days = Math.round((parseDate(end, format) - parseDate(start, format)) / (double) DAY_MS);
        return String.valueOf(days);
    }

    /** Today 00:00:00.000 in milliseconds. */
    public static long getTodayStartTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Today 23:59:59.999 in milliseconds. */
    public static long getTodayEndTimestamp() {
        return getTodayStartTimestamp() + DAY_MS - 1;
    }

    private static SimpleDateFormat pattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
