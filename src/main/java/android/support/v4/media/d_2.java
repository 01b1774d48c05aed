package android.support.v4.media;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import java.util.List;

import com.live.fox.data.entity.response.MinuteTabItem;

import app.util.ApiConfig;

/**
 * Shared helpers of the app's own code: API URLs, the bottom-sheet window setup of its dialogs,
 * and string building.
 */
public final class d_2 {

    private d_2() {
    }

    /** The gateway base followed by {@code path}, built in {@code builder}. */
    public static String n(StringBuilder builder, String path) {
        builder.append(ApiConfig.getBaseUrl());
        builder.append(path);
        return builder.toString();
    }

    /**
     * Sets up a dialog window: gravity, how far the screen behind is dimmed, the background
     * drawable or colour resource, and the window animation style.
     */
    public static void w(Window window, int gravity, float dimAmount, int backgroundRes, int animationStyle) {
        window.setGravity(gravity);
        window.setDimAmount(dimAmount);
        window.setBackgroundDrawableResource(backgroundRes);
        window.setWindowAnimations(animationStyle);
    }

    public static String m(String first, Object second) {
        return first + second;
    }

    public static String C(String first, String second) {
        return first + second;
    }

    public static String o(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String p(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /** Appends element {@code index} of the list and then {@code suffix}; returns the text so far. */
    public static String q(List<?> list, int index, StringBuilder builder, String suffix) {
        builder.append(list.get(index));
        builder.append(suffix);
        return builder.toString();
    }

    /** Shows element {@code index} of the list as the view's text. */
    public static void A(List<?> list, int index, TextView view) {
        view.setText(String.valueOf(list.get(index)));
    }

    /** Adds {@code item} to {@code list} and returns a new item for the bet maker to fill next. */
    public static MinuteTabItem d(List<MinuteTabItem> list, MinuteTabItem item) {
        list.add(item);
        return new MinuteTabItem();
    }

    /**
     * Ends builder with the string resource and gives item the result as its title and
     * chineseTitle as its Chinese name.
     */
    public static void v(Context context, int resId, StringBuilder builder, MinuteTabItem item, String chineseTitle) {
        builder.append(context.getString(resId));
        item.setTitle(builder.toString());
        item.setChineseTitle(chineseTitle);
    }
}
