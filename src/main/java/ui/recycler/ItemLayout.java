/*
 * Holds an immutable pair of an item type and a layout int, with equality and hashing based on
 * both fields.
 */
package ui.recycler;

import androidx.annotation.NonNull;

public final class ItemLayout {

    public final int type;
    public final int layout;

    public ItemLayout(int type, int layout) {
        this.type   = type;
        this.layout = layout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemLayout)) return false;

        ItemLayout itemLayout = (ItemLayout) o;

        if (type != itemLayout.type) return false;
        return layout == itemLayout.layout;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so type 1 and layout 2 give 31 * 1 + 2 = 33.
        int result = type;
        result = 31 * result + layout;
        return result;
    }

    @NonNull @Override
    public final String toString() {
        return "ItemLayout(type=" + type + ", layout=" + layout + ")";
    }
}
