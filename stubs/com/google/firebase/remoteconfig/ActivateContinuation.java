// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry).
// The server here is a JSON object of key/values, read from the file path or URL (file:, or http on this machine)
// that the system property "firebase.remoteconfig.source" names; a body {"entries": {...}} is read as its entries.
// Without that property, or when the source can't be read, the fetch fails as the real one does offline,
// so the app's defaults stand.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

/** The step of activate(): makes the fetched values the active ones. Answers whether anything was activated. */
public class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetchedConfigs;
    private final Task<ConfigContainer> activatedConfigs;

    public ActivateContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetchedConfigs,
            Task<ConfigContainer> activatedConfigs) {
        this.config = config;
        this.fetchedConfigs = fetchedConfigs;
        this.activatedConfigs = activatedConfigs;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> unused) {
        if (!fetchedConfigs.isSuccessful() || fetchedConfigs.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedConfigs.getResult();
        if (activatedConfigs.isSuccessful() && activatedConfigs.getResult() != null
                && activatedConfigs.getResult().getFetchTime() == fetched.getFetchTime()) {
            return Tasks.forResult(false);
        }
        config.activatedConfigsCache.put(fetched);
        config.fetchedConfigsCache.put(null);
        return Tasks.forResult(true);
    }
}
