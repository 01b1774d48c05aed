/*
 * A stateless marker type whose instances are all equal, all hash to 0 and all print the same
 * fixed string.
 */
package app.request;

public final class DownloadTempFile {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DownloadTempFile;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "DownloadTempFile(value=false)";
    }
}
