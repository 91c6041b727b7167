package navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Starts an activity for a result and hands the result to callbacks: onResult gets (resultCode, data)
 * on RESULT_OK, or on any result when there is no onCancel; onCancel gets the other result codes.
 */
public final class ActivityLauncher {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void launch(ComponentActivity activity, Intent intent, int requestCode,
                                 Function2 onResult, Function1 onCancel) {
            final ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("launch_" + requestCode + "_" + System.nanoTime(),
                    new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            launcher[0].unregister();
                            if (result.getResultCode() == Activity.RESULT_OK || onCancel == null) {
                                if (onResult != null) {
                                    onResult.invoke(result.getResultCode(), result.getData());
                                }
                            } else {
                                onCancel.invoke(result.getResultCode());
                            }
                        }
                    });
            launcher[0].launch(intent);
        }

        /** The same with onCancel left out when bit 8 of mask is set. */
        public final void launch(ComponentActivity activity, Intent intent, int requestCode,
                                 Function2 onResult, Function1 onCancel, int mask, Object marker) {
            launch(activity, intent, requestCode, onResult, (mask & 8) != 0 ? null : onCancel);
        }
    }
}
