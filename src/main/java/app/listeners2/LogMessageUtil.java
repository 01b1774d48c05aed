package app.listeners2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Small text helpers: log lines joined from their parts, and a holder's text set in a chain that
 * goes on with a fresh builder.
 */
public final class LogMessageUtil {

    private LogMessageUtil() {
    }

    /** "a" + b + "c" + d, e.g. ("code ->", 6014, " message ->", "timeout"). */
    public static String format(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** As {@link #format}. */
    public static String buildMessage(String first, Object second, String third, Object fourth) {
        return format(first, second, third, fourth);
    }

    /** Shows text on the holder's view and returns a new, empty builder for the next one. */
    public static StringBuilder setTextAndContinue(BaseViewHolder holder, int viewId, String text) {
        holder.setText(viewId, text);
        return new StringBuilder();
    }

    /** As {@link #setTextAndContinue}. */
    public static StringBuilder setTextAndStartBuilder(BaseViewHolder holder, int viewId, String text) {
        return setTextAndContinue(holder, viewId, text);
    }
}
