package holder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Row helpers for the list adapters.
 */
public final class ViewHolderHelper {

    private ViewHolderHelper() {
    }

    /**
     * Sets the text of view {@code viewId} in the row and returns a new, empty StringBuilder for
     * the text of the next view.
     */
    public static StringBuilder setTextAndBuilder(BaseViewHolder helper, int viewId, CharSequence text) {
        helper.setText(viewId, text);
        return new StringBuilder();
    }
}
