package support;

import android.widget.TextView;

import java.util.List;

/** Fills text views from result lists. */
public final class SupportHelpers {

    private SupportHelpers() {
    }

    /**
     * Appends entry {@code index} of {@code list} and then {@code suffix} to {@code builder} and
     * shows the builder's text in {@code view}.
     */
    public static void appendItemToViewOnlyMoreThan4(List<?> list, int index, StringBuilder builder,
            String suffix, TextView view) {
        builder.append(list.get(index));
        builder.append(suffix);
        view.setText(builder.toString());
    }
}
