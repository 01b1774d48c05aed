package text;

/** Starts string building. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding {@code first} then {@code second}, for further appends. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
