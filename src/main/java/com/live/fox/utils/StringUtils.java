package com.live.fox.utils;

/** Text checks and the bank-card number layouts of the card lists. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for the empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** A usable value: not null, not blank and not the text "null" that some replies carry. */
    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty() && !"null".equalsIgnoreCase(text.trim());
    }

    /** An http or https address, whatever the case of the scheme. */
    public static boolean isHttpUrl(String url) {
        if (url == null) return false;
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** The card number in groups of four digits: "6222021234567890" gives "6222 0212 3456 7890". */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) return "";
        String digits = cardNo.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) sb.append(' ');
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The card number with all but its last four digits hidden, in groups of four:
     * "6222021234567890" gives "**** **** **** 7890". Four digits or fewer are shown as they are.
     */
    public static String maskCardNumber(String cardNo) {
        if (cardNo == null) return "";
        String digits = cardNo.replace(" ", "");
        if (digits.length() <= 4) return digits;
        StringBuilder masked = new StringBuilder();
        int hidden = digits.length() - 4;
        for (int i = 0; i < hidden; i++) masked.append('*');
        masked.append(digits.substring(hidden));
        return formatCardNo(masked.toString());
    }
}
