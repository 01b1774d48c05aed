/*
 * A value type with no state: every instance equals every other, all share hash code 0 and all
 * print one fixed string.
 */
package app.request;

public final class DownloadFileMd5Verify {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DownloadFileMd5Verify;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "DownloadFileMD5Verify(value=false)";
    }
}
