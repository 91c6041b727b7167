// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry).
// The server here is a JSON object of key/values, read from the file path or URL (file:, or http on this machine)
// that the system property "firebase.remoteconfig.source" names; a body {"entries": {...}} is read as its entries.
// Without that property, or when the source can't be read, the fetch fails as the real one does offline,
// so the app's defaults stand.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** One set of key/values and the time it was fetched. */
public class ConfigContainer {
    private final JSONObject configs;
    private final long fetchTime;

    public ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public long getFetchTime() {
        return fetchTime;
    }
}
