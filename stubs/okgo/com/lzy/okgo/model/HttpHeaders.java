/*
 * Stand-in for the OkGo 3.0.x HTTP library: request headers, written from its callers in this
 * app.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Header names and values in the order they were put; a second put of a name replaces it. */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public Map<String, String> toMap() {
        return headersMap;
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
