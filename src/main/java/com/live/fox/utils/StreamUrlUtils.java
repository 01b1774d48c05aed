package com.live.fox.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Signs a room's pull URL when the configuration asks for it (BaseInfo.streamSwitch "1"): the
 * URL gets an expiry time and a secret made from the user's sign secret, the stream name and
 * that time, plus the user's sign key.
 */
public final class StreamUrlUtils {

    /** How long a signed URL stays valid, in seconds. */
    private static final long VALID_SECONDS = 24 * 60 * 60;

    private StreamUrlUtils() {
    }

    /** The URL as given when it, the key or the secret is empty. */
    public static String encodeUrl(String url, String signKey, String signSecret) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(signKey) || TextUtils.isEmpty(signSecret)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String streamName = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        int dot = streamName.lastIndexOf('.');
        if (dot > 0) {
            streamName = streamName.substring(0, dot);
        }
        String txTime = Long.toHexString(System.currentTimeMillis() / 1000 + VALID_SECONDS).toUpperCase(Locale.US);
        String txSecret = md5(signSecret + streamName + txTime);
        return uri.buildUpon()
                .appendQueryParameter("txSecret", txSecret)
                .appendQueryParameter("txTime", txTime)
                .appendQueryParameter("key", signKey)
                .build().toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
