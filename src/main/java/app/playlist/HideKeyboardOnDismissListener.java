/*
 * Hides the soft keyboard when a dialog is dismissed, using the context captured at construction.
 */
package app.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.extensions.DisplayUtils;

public final class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;

    public HideKeyboardOnDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only an Activity context can hide the keyboard.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // Any context that is not itself an Activity, including a wrapper around one, is skipped,
        // and the keyboard is left as it is.
        if (activity != null) {
            DisplayUtils.hideKeyboard(activity);
        }
    }
}
