// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry).
// The server here is a JSON object of key/values, read from the file path or URL (file:, or http on this machine)
// that the system property "firebase.remoteconfig.source" names; a body {"entries": {...}} is read as its entries.
// Without that property, or when the source can't be read, the fetch fails as the real one does offline,
// so the app's defaults stand.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import org.json.JSONException;

import java.util.regex.Pattern;

/** Reads a value: the activated one first, then the default. */
public class ConfigGetParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public String getString(String key) {
        String value = getStringFromCache(activatedCache, key);
        if (value == null) {
            value = getStringFromCache(defaultsCache, key);
        }
        if (value == null) {
            logMissingValue(key, "String");
            return "";
        }
        return value;
    }

    public long getLong(String key) {
        Long value = getLongFromCache(activatedCache, key);
        if (value == null) {
            value = getLongFromCache(defaultsCache, key);
        }
        if (value == null) {
            logMissingValue(key, "Long");
            return 0L;
        }
        return value;
    }

    /** Nothing listens for changes here. */
    public void callListeners(String key, ConfigContainer container) {
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = getConfigsFromCache(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private static Long getLongFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = getConfigsFromCache(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getLong(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        return cache.getBlocking();
    }

    public static void logMissingValue(String key, String valueType) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", valueType, key));
    }
}
