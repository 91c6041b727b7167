// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry).
// The server here is a JSON object of key/values, read from the file path or URL (file:, or http on this machine)
// that the system property "firebase.remoteconfig.source" names; a body {"entries": {...}} is read as its entries.
// Without that property, or when the source can't be read, the fetch fails as the real one does offline,
// so the app's defaults stand.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    /** Runs activation at once on the thread that completes the fetch. */
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler =
            new ConfigFetchHandler(Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "remote-config-fetch");
                thread.setDaemon(true);
                return thread;
            }), fetchedConfigsCache);
    public final ConfigGetParameterHandler getHandler =
            new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public long getLong(String key) {
        return getHandler.getLong(key);
    }

    public String getString(String key) {
        return getHandler.getString(key);
    }
}
