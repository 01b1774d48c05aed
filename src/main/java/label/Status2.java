/*
 * Named status value whose toString returns its name; one shared UNKNOWN instance is created at
 * class load.
 */
package label;

public final class Status2 {
    public static final Status2 UNKNOWN;
    public final String name;

    static {
        UNKNOWN = new Status2("UNKNOWN");
        int m = 4 ^ 3;
    }

    public Status2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
