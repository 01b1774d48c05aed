/*
 * Stand-in for the app's backend: one request as the server saw it (method, path, headers, the
 * body as sent and decoded, and the parameters of query and JSON body merged). Every request is
 * kept so that tests can check what the app asked.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public final class Request {
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/]+={0,2}");
    private static final Pattern BASE64_URL = Pattern.compile("[A-Za-z0-9_-]+={0,2}");

    public final String method;
    /**
     * Decoded path, trimmed, with repeated slashes folded ("/a//b/" is "/a/b") and the config
     * domain's mount ("/cfg") taken off.
     */
    public final String path;
    /** Raw query, or "" when there is none. */
    public final String query;
    /** Header names in lower case; the first value of each. */
    public final Map<String, String> headers;
    /** The body as text: JSON as sent, or the JSON inside a Base64 body. */
    public final String body;
    /** Query parameters and, when the body is a JSON object, its members (the body wins). */
    public final JsonObject params;
    public final long time = System.currentTimeMillis();

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] rawBody) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.query = rawQuery == null ? "" : rawQuery;
        Map<String, String> h = new TreeMap<>();
        headers.forEach((name, values) -> {
            if (name != null && !values.isEmpty()) {
                h.put(name.toLowerCase(Locale.ROOT), values.get(0));
            }
        });
        this.headers = Collections.unmodifiableMap(h);
        this.body = decodeBody(rawBody);
        this.params = new JsonObject();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(name, value);
        }
        JsonElement json = parse(body);
        if (json != null && json.isJsonObject()) {
            json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        }
    }

    /** A parameter as text; null when absent or JSON null. */
    public String param(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter as text, trimmed; "" when absent. */
    public String text(String name) {
        String value = param(name);
        return value == null ? "" : value.trim();
    }

    public boolean has(String name) {
        return param(name) != null;
    }

    public long longParam(String name, long fallback) {
        try {
            return Long.parseLong(text(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The session token: the last word of "Authorization" (RequestHelper.buildHeaders), else the "token" param. */
    public String token() {
        String auth = header("Authorization");
        if (auth != null && !auth.isBlank()) {
            String[] words = auth.trim().split("\\s+");
            return words[words.length - 1];
        }
        String token = text("token");
        return token.isEmpty() ? null : token;
    }

    /** The device id: header X-UDID, else the "udid" param (RequestHelper.buildParams). */
    public String udid() {
        String udid = header("X-UDID");
        return udid != null && !udid.isBlank() ? udid.trim() : text("udid");
    }

    @Override
    public String toString() {
        return method + " " + path + (query.isEmpty() ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
    }

    static String normalizePath(String rawPath) {
        String p = rawPath == null ? "" : rawPath.trim().replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** AuthEncryptUtils.encrypt* sends Base64 of the UTF-8 JSON; plain JSON is taken as it is. */
    static String decodeBody(byte[] raw) {
        String text = raw == null ? "" : new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        String compact = text.replaceAll("\\s", "");
        Base64.Decoder decoder = BASE64.matcher(compact).matches() ? Base64.getDecoder()
                : BASE64_URL.matcher(compact).matches() ? Base64.getUrlDecoder() : null;
        if (decoder != null) {
            try {
                String decoded = new String(decoder.decode(compact), StandardCharsets.UTF_8).trim();
                if (parse(decoded) != null) {
                    return decoded;
                }
            } catch (IllegalArgumentException ignored) {
                // not Base64 after all: keep the text
            }
        }
        return text;
    }

    private static JsonElement parse(String text) {
        if (text.isEmpty() || !(text.startsWith("{") || text.startsWith("["))) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
