package codes;

/** A code with its message, kept in a map under a key (AppHelpers.putEntry). */
public final class CodeEntry {
    public final int code;
    public final String message;

    public CodeEntry(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
