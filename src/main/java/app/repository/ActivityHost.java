package app.repository;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A screen the helpers can start activities from (BaseActivity).
 */
public interface ActivityHost {
    Context getContext();

    void startActivity(Intent intent);

    /** Starts the intent for a result and calls onResult or onCanceled when it comes back. */
    void launchIntent(Intent intent, int requestCode, Function2<? super Integer, ? super Intent, Unit> onResult,
            Function1<? super Integer, Unit> onCanceled);

    default Context getHostContext() {
        return getContext();
    }
}
