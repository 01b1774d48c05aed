/*
 * Turns list positions into display text for a wheel picker. Text comes from the formatter if it
 * gives a non-null result, otherwise from the item's toString, otherwise "". When
 * getFilterDisabled() is true, indexes wrap around the list; otherwise an index outside the list
 * gives "".
 */
package data.list;

import id.l_2;
import id.p_2;

import java.util.List;

public final class ArrayWheelAdapter<T> extends RangedList<T> {
    public ArrayWheelAdapter(List<? extends T> list) {
        super(list);
    }

    public int selectedIndex = 0;
    public ChangeListener listener;
    public p_2<? super ArrayWheelAdapter<?>, Object, Integer> onItemSelected;
    public l_2<Object, String> formatter;

    public String formatItem(Object item) {
        if (this.formatter != null) {
            String formatted = formatter.invoke(item);
            if (formatted != null) {
                return formatted;
            }
        }

        if (item != null) {
            String text = item.toString();
            if (text != null) {
                return text;
            }
        }

        return "";
    }

    public String getItemText(int index) {
        int size = this.size();
        if (size == 0) {
            return "";
        }

        if (getFilterDisabled()) {
            // Java's % keeps the sign of the dividend, so a negative remainder is shifted up: with
            // size 5 and index -7, -7 % 5 = -2, and -2 + 5 = 3.
            index = index % size;
            if (index < 0) {
                index = index + size;
            }
        } else {
            if (index < 0 || size <= index) {
                return "";
            }
        }

        return formatItem(get(index));
    }

    public interface ChangeListener {
        void onChanged();
    }
}
