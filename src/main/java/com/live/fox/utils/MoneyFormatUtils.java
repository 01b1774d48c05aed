package com.live.fox.utils;

import android.os.SystemClock;
import android.util.SparseLongArray;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money and number texts, the request signature digest, and a per-view click guard.
 *
 * <p>Every formatter takes a number or a numeric string ("1,234.5" is read as 1234.5); null and
 * anything unreadable count as 0. Digits beyond the shown ones are cut, never rounded up, so a
 * balance never shows more than it is. Grouping uses "," and decimals ".": 1234567.891 gives
 * "1,234,567.89" with two decimals and "1,234,567" as an integer.
 */
public final class MoneyFormatUtils {
    private static final long CLICK_INTERVAL_MS = 1000L;
    private static final SparseLongArray LAST_CLICK = new SparseLongArray();

    private MoneyFormatUtils() {
    }

    /** Up to two decimals, trailing zeros dropped: 1234.5 gives "1,234.5". */
    public static String formatMoney(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String formatAmount(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String format(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String formatMoneyText(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String formatCoin(Object value) {
        return pattern(value, "#,##0.##");
    }

    /** Signed like the value: -1500 gives "-1,500". */
    public static String formatProfit(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String formatBalance(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String funMoney(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String formatFee(Object value) {
        return pattern(value, "#,##0.##");
    }

    public static String formatCash(Object value) {
        return pattern(value, "#,##0.##");
    }

    /** Always two decimals: 12 gives "12.00". */
    public static String formatDecimal(Object value) {
        return pattern(value, "#,##0.00");
    }

    /** Whole part only, grouped: 1234.99 gives "1,234". */
    public static String formatNumber(Object value) {
        return pattern(value, "#,##0");
    }

    public static String getIntegerPart(Object value) {
        return pattern(value, "#,##0");
    }

    public static String formatNumberInteger(Object value) {
        return pattern(value, "#,##0");
    }

    public static String formatLong(Object value) {
        return pattern(value, "#,##0");
    }

    public static String formatThousands(Object value) {
        return pattern(value, "#,##0");
    }

    public static String formatAmountInt(Object value) {
        return pattern(value, "#,##0");
    }

    /** Plain digits with up to two decimals and no grouping, e.g. "1234.5", for further formatting. */
    public static String westMoney(Object value) {
        return pattern(value, "0.##");
    }

    /** Lowercase hex MD5 of the UTF-8 text: the request signature. */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same digest as {@link #digest(String)}. */
    public static String sign(String text) {
        return digest(text);
    }

    /** The same digest as {@link #digest(String)}. */
    public static String encrypt(String text) {
        return digest(text);
    }

    /** True when the view with this id was clicked less than a second ago; records the click. */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        long last = LAST_CLICK.get(viewId, Long.MIN_VALUE);
        LAST_CLICK.put(viewId, now);
        return last != Long.MIN_VALUE && now - last < CLICK_INTERVAL_MS;
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastClick(viewId);
    }

    private static String pattern(Object value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(toDecimal(value));
    }

    private static BigDecimal toDecimal(Object value) {
        if (value == null) return BigDecimal.ZERO;
        if (value instanceof BigDecimal) return (BigDecimal) value;
        String text = value.toString().replace(",", "").trim();
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
