package com.live.fox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A named key-value store kept in the app's SharedPreferences file of the same name. One instance
 * per name; the static getters below are the same lookup under the names its callers use. Writes
 * are applied asynchronously and are visible to reads at once.
 */
public final class CacheStore {
    private static final String DEFAULT_NAME = "app_cache";
    private static final Map<String, CacheStore> STORES = new HashMap<>();

    public final SharedPreferences prefs;
    /** The same preferences as {@link #prefs}. */
    public final SharedPreferences preferences;

    private CacheStore(String name) {
        prefs = AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        preferences = prefs;
    }

    public static synchronized CacheStore getInstance(String name) {
        String key = name == null || name.trim().isEmpty() ? DEFAULT_NAME : name;
        CacheStore store = STORES.get(key);
        if (store == null) {
            store = new CacheStore(key);
            STORES.put(key, store);
        }
        return store;
    }

    /** The app's default store. */
    public static CacheStore getDefault() {
        return getInstance(DEFAULT_NAME);
    }

    /** The default store, as {@link #getDefault()}. */
    public static CacheStore getInstance() {
        return getDefault();
    }

    public static CacheStore get(String name) {
        return getInstance(name);
    }

    public static CacheStore of(String name) {
        return getInstance(name);
    }

    public static CacheStore getStore(String name) {
        return getInstance(name);
    }

    public static CacheStore open(String name) {
        return getInstance(name);
    }

    public static CacheStore named(String name) {
        return getInstance(name);
    }

    public static CacheStore getCache(String name) {
        return getInstance(name);
    }

    /** The stored text, or "" when the key is absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    /** Removes every key of this store. */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
