package com.live.fox.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The body encoding of the app's protocol. A request body (the UTF-8 JSON) is sent as its Base64
 * text; a reply that says it is encrypted carries its JSON the same way.
 */
public final class AuthEncryptUtils {

    private AuthEncryptUtils() {
    }

    /** Base64 (no line breaks) of the given bytes, as ASCII bytes. */
    public static byte[] encrypt(byte[] plain) {
        return Base64.encode(plain, Base64.NO_WRAP);
    }

    /** The body of an authenticated request; encoded as {@link #encrypt(byte[])}. */
    public static byte[] encryptAuth(byte[] plain) {
        return encrypt(plain);
    }

    /** The body of a request built from a payload map; encoded as {@link #encrypt(byte[])}. */
    public static byte[] encryptPayload(byte[] plain) {
        return encrypt(plain);
    }

    /**
     * The JSON inside {@code text}: decoded from Base64 when {@code encrypted} is true (quotes
     * around the Base64 text are dropped), else {@code text} unchanged. Text that is no Base64
     * throws IllegalArgumentException.
     */
    public static String decrypt(String text, boolean encrypted) {
        if (!encrypted || text == null) {
            return text;
        }
        String encoded = text.trim();
        if (encoded.length() >= 2 && encoded.startsWith("\"") && encoded.endsWith("\"")) {
            encoded = encoded.substring(1, encoded.length() - 1);
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
