package net;

import okhttp3.Headers;

/** Reads what a reply's headers say about its body. */
public final class HeaderUtils {

    private HeaderUtils() {
    }

    /** True when the reply carries the header {@code encrypt: true}; the URL is not consulted. */
    public static boolean isEncrypted(Headers headers, String url) {
        return headers != null && "true".equalsIgnoreCase(headers.get("encrypt"));
    }
}
