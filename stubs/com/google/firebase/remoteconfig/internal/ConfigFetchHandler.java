// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry).
// The server here is a JSON object of key/values, read from the file path or URL (file:, or http on this machine)
// that the system property "firebase.remoteconfig.source" names; a body {"entries": {...}} is read as its entries.
// Without that property it reads <online.server>/config when the setting "online.server" is set. Without either, or when the source can't be read, the fetch fails as the real one does offline,
// so the app's defaults stand.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

/** Fetches the key/values from the source and keeps them in the fetched cache. */
public class ConfigFetchHandler {
    public static final String SOURCE_PROPERTY = "firebase.remoteconfig.source";

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
    }

    /** Fetches now (this stand-in keeps no throttle): fails when no source is set or it can't be read. */
    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedFetchConfigsTask,
            long minimumFetchIntervalInSeconds) {
        // Without its own property, the online server's /config answers when "online.server" is set.
        String server = System.getProperty("online.server", "");
        String source = System.getProperty(SOURCE_PROPERTY, server.isEmpty() ? "" : server + "/config");
        if (source == null || source.isEmpty()) {
            return Tasks.forException(new Exception("The client had an error while calling the backend!"));
        }
        try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject body = new JSONObject(out.toString("UTF-8"));
            JSONObject entries = body.optJSONObject("entries");
            ConfigContainer fetched = new ConfigContainer(entries != null ? entries : body, System.currentTimeMillis());
            fetchedConfigsCache.put(fetched);
            return Tasks.forResult(fetched);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
