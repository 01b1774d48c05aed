package utils;

import com.live.fox.data.entity.response.MinuteTabItem;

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

    /** Gives item the string resource as its title and chineseTitle as its Chinese name. */
    public static void applyTitle(Context context, int resId, MinuteTabItem item, String chineseTitle) {
        item.setTitle(context.getString(resId));
        item.setChineseTitle(chineseTitle);
    }
}
