package utils;

import errors.ExceptionConverter;
import live.kotlin.code.base.BaseViewModel;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/** Small text-building steps shared by the lottery result and bet screens and the room chat. */
public final class StringFormatUtils {

    private StringFormatUtils() {
    }

    /** The parts one after another; a null part is written "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }

    /**
     * Shows the item at index followed by suffix in view (through builder), and hands back a new
     * empty builder for the next item, so each view shows only its own item.
     */
    public static StringBuilder appendItem(List<?> list, int index, StringBuilder builder, String suffix,
                                           TextView view) {
        builder.append(list.get(index));
        builder.append(suffix);
        view.setText(builder.toString());
        return new StringBuilder();
    }

    /** Appends the string resource and then separator to builder, and returns builder. */
    public static StringBuilder appendString(Context context, int resId, StringBuilder builder, String separator) {
        builder.append(context.getString(resId));
        builder.append(separator);
        return builder;
    }

    /** (seed + text's hash) * multiplier; a null text throws NullPointerException. */
    public static int combineHash(String text, int seed, int multiplier) {
        return (seed + text.hashCode()) * multiplier;
    }

    /**
     * Hands a failed view-model request to the view model's error handling (a toast when showToast
     * is set) and returns the failure's message for the log line.
     */
    public static String formatError(Throwable e, BaseViewModel viewModel, boolean showToast) {
        viewModel.onErrorDeal(ExceptionConverter.convert(e), showToast);
        return e == null ? null : e.getMessage();
    }
}
