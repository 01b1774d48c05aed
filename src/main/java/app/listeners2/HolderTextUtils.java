package app.listeners2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Sets a holder's text in a chain of result slots, each step starting the next slot's builder.
 */
public final class HolderTextUtils {

    private HolderTextUtils() {
    }

    /** Shows text on the holder's view and returns a new, empty builder for the next slot. */
    public static StringBuilder setTextAndNewBuilder(BaseViewHolder holder, int viewId, String text) {
        holder.setText(viewId, text);
        return new StringBuilder();
    }
}
