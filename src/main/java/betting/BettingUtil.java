package betting;

import java.util.List;

/**
 * Helpers for the bet screens' result rows, written from their callers in this app.
 */
public final class BettingUtil {

    private BettingUtil() {
    }

    /**
     * Appends {@code count} draw numbers of {@code list} from {@code start} to {@code text}, joined by
     * {@code separator}, adds the text to {@code out} and returns the index after the last number read.
     * {@code index} is the caller's loop position.
     */
    public static int addItemAsString(List<Integer> list, int index, StringBuilder text, String separator,
                                      List<String> out, int start, int count) {
        int end = Math.min(list.size(), start + count);
        for (int j = start; j < end; j++) {
            if (j > start) {
                text.append(separator);
            }
            text.append(list.get(j));
        }
        out.add(text.toString());
        return Math.max(index + 1, start + count);
    }
}
