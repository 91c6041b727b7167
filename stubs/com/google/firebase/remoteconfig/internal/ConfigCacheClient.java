// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry).
// The server here is a JSON object of key/values, read from the file path or URL (file:, or http on this machine)
// that the system property "firebase.remoteconfig.source" names; a body {"entries": {...}} is read as its entries.
// Without that property, or when the source can't be read, the fetch fails as the real one does offline,
// so the app's defaults stand.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds one ConfigContainer in memory (null when there is none). */
public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public synchronized void put(ConfigContainer container) {
        this.container = container;
    }
}
