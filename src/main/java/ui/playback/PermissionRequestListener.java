/*
 * Bridges BaseActivity permission results back to a fragment. On grant it runs the function given
 * to requestPermission. On either kind of denial it passes a Function0 to the activity's helper,
 * and that function opens this app's system settings page. The two inner classes build the same
 * APPLICATION_DETAILS_SETTINGS intent: onPermanentlyDenied uses OpenSettingsOnDeny, and onDenied
 * uses OpenSettingsOnPermanentDeny.
 */
package ui.playback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads.BaseActivity;

public final class PermissionRequestListener implements BaseActivity.PermissionCallbacks {
    public final BaseActivity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public PermissionRequestListener(BaseActivity activity, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        // Runs the stored function on each grant reported to this listener.
        this.callback.invoke();
    }

    @Override
    public void onPermanentlyDenied() {
        this.activity.getHelper().execute(new OpenSettingsOnDeny());
    }


    @Override
    public void onDenied() {
        this.activity.getHelper().execute(new OpenSettingsOnPermanentDeny());
    }

    // Opens this app's system settings page
    final private class OpenSettingsOnDeny extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public Object invoke() {
            Context context = PermissionRequestListener.this.activity;
            // The context is the activity from the constructor; if it is null, nothing is
            // launched.
            if (context != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package: URI, which tells the settings screen which app's
                // details to show.
                intent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));
                context.startActivity(intent);
            }

            return kotlin.Unit.INSTANCE;
        }

        OpenSettingsOnDeny() {
            super(0);
        }
    }


    // Opens this app's system settings page
    final private class OpenSettingsOnPermanentDeny extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public Object invoke() {
            Context context = PermissionRequestListener.this.activity;
            if (context != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));
                context.startActivity(intent);
            }

            return kotlin.Unit.INSTANCE;
        }

        OpenSettingsOnPermanentDeny() {
            super(0);
        }
    }


}
