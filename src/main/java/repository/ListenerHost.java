package repository;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A fragment as the context of its listeners (BaseViewBindingFragment).
 */
public interface ListenerHost {
    Context getHostContext();

    /** Starts the intent for a result and calls onResult or onCancel when it comes back. */
    void startActivityForResultWithCallback(Intent intent, int requestCode,
            Function2<? super Integer, ? super Intent, Unit> onResult, Function1<? super Integer, Unit> onCancel);
}
