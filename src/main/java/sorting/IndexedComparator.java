package sorting;

import com.live.fox.data.entity.User;

import java.util.Comparator;

/**
 * The app's own comparators, one class for several lists; kind picks the list and its order.
 * kind 7 (room audience): higher experience first; a null entry compares as equal.
 */
public final class IndexedComparator implements Comparator<Object> {
    private final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 7: {
                User user = (User) first;
                User other = (User) second;
                if (user == null || other == null) return 0;
                return Double.compare(other.getUserExp(), user.getUserExp());
            }
            default:
                return 0;
        }
    }
}
