/*
 * Queues Android activity lifecycle callbacks on the executor held by an AppExecutor, wrapping
 * each one in an ActivityRunnable or ActivityEvent that carries this listener. Most callbacks
 * return as soon as the task is queued. Only onActivitySaveInstanceState blocks, briefly, for a
 * result to copy into the outgoing Bundle.
 */
package measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Every callback submits through dispatcher.executor, so the handling runs off the thread that
     * delivers the callback.
     */
    public final AppExecutor dispatcher;

    public ActivityLifecycleListener(AppExecutor appExecutor) {
        this.dispatcher = appExecutor;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The saved-state bundle goes along with the activity; on a first launch Android passes
        // null here.
        this.dispatcher.executor.execute(new ActivityRunnable(this, bundle, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // The int given to ActivityEvent picks the callback: started 0, resumed 1, paused 2,
        // stopped 3, destroyed 4.
        this.dispatcher.executor.execute(new ActivityEvent(this, activity, 4));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.dispatcher.executor.execute(new ActivityEvent(this, activity, 2));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.dispatcher.executor.execute(new ActivityEvent(this, activity, 1));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BundleFuture bundleFuture = new BundleFuture();
        // The same future goes to the queued ActivityRunnable and is read back below by await.
        this.dispatcher.executor.execute(new ActivityRunnable(this, activity, bundleFuture));
        // Waits up to 50 ms for the state to save.
        Bundle await = bundleFuture.await(50L);
        // A null result leaves the framework's bundle as it was; otherwise putAll copies every key
        // in, replacing any entry with the same key.
        if (await != null) {
            bundle.putAll(await);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.dispatcher.executor.execute(new ActivityEvent(this, activity, 0));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.dispatcher.executor.execute(new ActivityEvent(this, activity, 3));
    }
}
