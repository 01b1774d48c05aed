package text;

import android.widget.TextView;

import java.util.List;

/** Fills text views from list entries. */
public final class TextHelpers {

    private TextHelpers() {
    }

    /**
     * Appends entry {@code index} of {@code list} and then {@code suffix} to {@code builder}, shows
     * the builder's text in {@code view}, and returns a fresh builder for the next entry.
     */
    public static StringBuilder appendItemToString(List<?> list, int index, StringBuilder builder,
            String suffix, TextView view) {
        builder.append(list.get(index));
        builder.append(suffix);
        view.setText(builder.toString());
        return new StringBuilder();
    }
}
