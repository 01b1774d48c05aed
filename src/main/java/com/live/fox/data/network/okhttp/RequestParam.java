package com.live.fox.data.network.okhttp;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * One form request (an upload): its url, its headers, its plain fields (the map itself) and its
 * files (sent as multipart parts when there are any).
 */
public class RequestParam extends HashMap<String, String> {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, File> fileMap = new LinkedHashMap<>();

    public RequestParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String name, String value) {
        headers.add(name, value);
    }

    public Headers getHeaders() {
        return headers.build();
    }

    /** Adds a file part under name. */
    public void put(String name, File file) {
        fileMap.put(name, file);
    }

    public boolean hasFile() {
        return !fileMap.isEmpty();
    }

    public Map<String, File> getFileMap() {
        return fileMap;
    }
}
