/*
 * Runs the given action straight away on the calling thread; execute and runAction do the same,
 * and activity is only stored.
 */
package app.repository;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs actions for a screen (BaseActivity.getHelper()).
 */
public final class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public final void runAction(Function0<Unit> action) {
        action.invoke();
    }

    public final void execute(Function0<Unit> action) {
        runAction(action);
    }
}
