/*
 * Base activity that sets up shared plumbing for its subclasses. onCreate registers a connectivity
 * receiver and a layout watcher whose height changes fan out to resultListeners. It also registers
 * a multi-permission launcher, then runs init, onPostInit and onLoadData unless isInitDeferred
 * says otherwise. Intents started through launchIntent are matched back to their callbacks by
 * request code in onActivityResult. checkStoragePermission stores a PermissionCallbacks before
 * launching the storage request, so the launcher's callback can route the outcome. Two lazily
 * built loading dialogs are shown and dismissed separately, chosen by DialogMode.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.networkconnectivity.NetworkChangeReceiver;

import app.repository.ActivityHelper;
import app.repository.ActivityHost;
import app.repository.LayoutWatcher;
import app.repository.GlobalLayoutListener;
import app.repository.ShowWatcherRunnable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity implements ActivityHost {

    /**
     * Built on the first getHelper call and bound to this activity; in this class it runs the
     * actions that open the app's settings screen after a storage permission denial.
     */
    public final Lazy<ActivityHelper> helper = LazyKt.lazy(new Function0<ActivityHelper>() {
        @Override
        public ActivityHelper invoke() {
            return new ActivityHelper(BaseActivity.this);
        }
    });
    // Pending results of launchIntent: request code, result callback, cancel callback
    public final Lazy<ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>>> pendingResults = LazyKt.lazy(ListFactory.INSTANCE);
    /**
     * Assigned in onCreate and null before that, which is why onPause and onResume check it before
     * use.
     */
    public LayoutWatcher layoutWatcher;
    /**
     * Functions handed each new height by ListenerBridge whenever layoutWatcher reports a layout
     * change; the list starts empty and nothing here adds to it.
     */
    public ArrayList<Function1<Integer, Unit>> resultListeners = new ArrayList<>();
    /**
     * Assigned in onCreate; requestStoragePermissions throws if it runs before that assignment.
     */
    public ActivityResultLauncher<String[]> storagePermissionLauncher;
    /**
     * Replaced on every checkStoragePermission call, and read only when the permission result
     * arrives, so overlapping requests all report to the latest callbacks.
     */
    public PermissionCallbacks permissionCallback;
    /**
     * Created on the first ONLY_PROGRESS call to showLoadingDialog and reused afterwards; the next
     * field plays the same role for PROGRESS_AND_TEXT.
     */
    public AlertDialog progressDialog;
    public AlertDialog progressTextDialog;
    public IntentFilter connectivityFilter = new IntentFilter();
    public NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();
    /**
     * System language code, captured in onCreate and replaced in onResume when the system language
     * has changed in the meantime.
     */
    public String currentLanguage = "";

    /**
     * Layout resource passed to setContentView by the default inflateContentView during onCreate.
     */
    public abstract int getLayoutResId();

    /**
     * Returning true skips the init, onPostInit and onLoadData sequence at the end of onCreate, so
     * a subclass that defers them has to call them itself.
     */
    public boolean isInitDeferred() {
        return false;
    }

    /**
     * Runs after init and before onLoadData when onCreate runs the hooks.
     */
    public void onPostInit() {
    }

    public void onLoadData() {
    }

    /**
     * First of the three hooks run at the end of onCreate, after the content view, receiver and
     * permission launcher are in place.
     */
    public void init() {
    }

    public final ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>> getPendingResults() {
        return this.pendingResults.getValue();
    }

    public final ActivityHelper getHelper() {
        return this.helper.getValue();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Starts the activity first, then records the callbacks. A null onCanceled is replaced by
     * IgnoreIntCallback, so onActivityResult can call the third element without a null check. When
     * onResult is null nothing is recorded, so the cancel callback is dropped as well. Reusing a
     * request code before its result arrives leaves two entries, and both fire on that one result.
     */
    @Override
    public void launchIntent(Intent intent, int requestCode, Function2<? super Integer, ? super Intent, Unit> onResult, Function1<? super Integer, Unit> onCanceled) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        startActivityForResult(intent, requestCode);
        if (onCanceled == null) {
            onCanceled = IgnoreIntCallback.INSTANCE;
        }
        if (onResult != null) {
            getPendingResults().add(new Triple(Integer.valueOf(requestCode), onResult, onCanceled));
        }
    }

    /**
     * Dismisses only the dialog that belongs to the given mode; if that dialog was never created,
     * the call does nothing.
     */
    public final void dismissDialog(DialogMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        switch (mode) {
            case PROGRESS_AND_TEXT: {
                AppCompatDialog dialog = this.progressTextDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case ONLY_PROGRESS: {
                AppCompatDialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Outcomes of the storage permission request, chosen by the launcher callback in onCreate.
     * onGranted runs when no entry in the result map is false; otherwise the rationale check
     * decides between onPermanentlyDenied and onDenied.
     */
    public interface PermissionCallbacks {
        void onGranted();

        void onPermanentlyDenied();

        void onDenied();
    }

    /**
     * Reads the system-wide configuration rather than this activity's resources, so any locale the
     * app sets on its own resources is not reflected here. From API 24 it takes the first entry of
     * the locale list; older versions read the single locale field.
     */
    public final Locale getCurrentLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            Resources systemResources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(systemResources, "Resources.getSystem()");
            Configuration configuration = systemResources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "Resources.getSystem().configuration");
            locale = configuration.getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "Resources.getSystem().configuration.locales.get(0)");
        } else {
            Resources systemResources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(systemResources, "Resources.getSystem()");
            locale = systemResources.getConfiguration().locale;
            Intrinsics.checkNotNullExpressionValue(locale, "Resources.getSystem().configuration.locale");
        }
        return locale;
    }

    /**
     * Asks for read and write external storage in one request. The result goes to the launcher
     * callback registered in onCreate, which then consults permissionCallback.
     */
    public final void requestStoragePermissions() {
        ActivityResultLauncher<String[]> activityResultLauncher = this.storagePermissionLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAskCheckPermissionStorage");
            throw null;
        }
    }

    /**
     * The callbacks must be installed before the request is launched, because the launcher
     * callback reads permissionCallback when the result arrives. Both denial outcomes run the same
     * action through the helper: opening this app's details screen in the system settings, so the
     * user can grant the permission there.
     */
    public final void checkStoragePermission(final Function0<Unit> onGranted) {
        this.permissionCallback = new PermissionCallbacks() {
            @Override
            public void onGranted() {
                onGranted.invoke();
            }

            @Override
            public void onPermanentlyDenied() {
                BaseActivity.this.getHelper().runAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Context context = BaseActivity.this;
                        if (context != null) {
                            // The package URI carries this app's package name, which tells the
                            // settings screen which app's details to show.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            context.startActivity(intent);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onDenied() {
                BaseActivity.this.getHelper().runAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Context context = BaseActivity.this;
                        if (context != null) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            context.startActivity(intent);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        };
        requestStoragePermissions();
    }

    /**
     * A result code of -1 sends the data to the result callback of each matching entry; any other
     * code calls the cancel callbacks with only the request code. Each loop runs backwards so that
     * remove(i) never shifts an entry that has not been visited yet. Example: with codes [5, 7, 5]
     * and a result for 5, i=2 fires and is removed, i=1 is skipped, and i=0 fires and is removed,
     * leaving [7].
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            for (int i = getPendingResults().size() - 1; i >= 0; i--) {
                if (((Number) getPendingResults().get(i).getFirst()).intValue() == requestCode) {
                    getPendingResults().get(i).getSecond().invoke(Integer.valueOf(requestCode), data);
                    getPendingResults().remove(i);
                }
            }
            return;
        }
        for (int i = getPendingResults().size() - 1; i >= 0; i--) {
            if (((Number) getPendingResults().get(i).getFirst()).intValue() == requestCode) {
                getPendingResults().get(i).getThird().invoke(Integer.valueOf(requestCode));
                getPendingResults().remove(i);
            }
        }
    }

    /**
     * Order matters here. The window feature is requested before inflateContentView adds content,
     * and the permission launcher is registered inside onCreate, since Activity Result
     * registration has to happen before the activity is started. The hooks run last, so subclasses
     * see the content view, watcher, receiver and launcher already set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.layoutWatcher = new LayoutWatcher(this);
        // Forwards each height reported by layoutWatcher to resultListeners.
        ListenerBridge listenerBridge = new ListenerBridge(this);
        Intrinsics.checkNotNullParameter(listenerBridge, "listener");
        layoutWatcher.listeners.add(listenerBridge);
        String language = getCurrentLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLocaleLanguage().language");
        // Kept so that onResume can tell whether the system language changed while the activity
        // was in the background.
        currentLanguage = language;
        inflateContentView();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // Paired with unregisterReceiver in onDestroy; the receiver is registered once per
        // onCreate.
        registerReceiver(connectivityReceiver, connectivityFilter);
        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> permissions) {
                // Find the first permission that was not granted
                Iterator<Map.Entry<String, Boolean>> it = permissions.entrySet().iterator();
                Map.Entry<String, Boolean> denied = null;
                while (it.hasNext()) {
                    Map.Entry<String, Boolean> element = it.next();
                    if (Intrinsics.areEqual(element.getValue(), Boolean.FALSE)) {
                        denied = element;
                        break;
                    }
                }
                if (denied != null) {
                    BaseActivity activity = BaseActivity.this;
                    Objects.requireNonNull(activity);
                    String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"};
                    // No rationale to show means the user chose "don't ask again"
                    boolean permanentlyDenied = false;
                    // Both storage permissions are checked, whichever one was actually denied. The
                    // first one that has no rationale marks the denial as permanent. Example: read
                    // with a rationale and write without one makes permanentlyDenied true at i=1.
                    for (int i = 0; i < 2; i++) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, storagePermissions[i])) {
                            permanentlyDenied = true;
                            break;
                        }
                    }
                    if (permanentlyDenied) {
                        PermissionCallbacks callback = BaseActivity.this.permissionCallback;
                        if (callback != null) {
                            callback.onPermanentlyDenied();
                        }
                        return;
                    }
                    PermissionCallbacks callback = BaseActivity.this.permissionCallback;
                    if (callback != null) {
                        callback.onDenied();
                    }
                    return;
                }
                // Reached only when no entry in the map is false, which includes an empty map.
                PermissionCallbacks callback = BaseActivity.this.permissionCallback;
                if (callback != null) {
                    callback.onGranted();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026          }\n            }");
        this.storagePermissionLauncher = registerForActivityResult;
        if (!isInitDeferred()) {
            init();
            onPostInit();
            onLoadData();
        }
    }

    /**
     * Called from onCreate after the window feature request; the default inflates getLayoutResId,
     * and subclasses can override it to inflate their own way.
     */
    public void inflateContentView() {
        setContentView(getLayoutResId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Detaches the watcher's global layout listener and dismisses the watcher. onResume brings it
     * back by looking up the root view again.
     */
    @Override
    public void onPause() {
        super.onPause();
        LayoutWatcher watcher = this.layoutWatcher;
        if (watcher != null) {
            StackTraceElement element = new Throwable().getStackTrace()[1];
            watcher.view.getViewTreeObserver().removeOnGlobalLayoutListener(new GlobalLayoutListener(watcher));
            watcher.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LayoutWatcher watcher = this.layoutWatcher;
        if (watcher != null) {
            StackTraceElement element = new Throwable().getStackTrace()[1];
            // The root view is looked up again on every resume, and the show step is posted to
            // that view's message queue instead of running inline.
            watcher.rootView = watcher.activity.findViewById(16908290);
            View view = watcher.rootView;
            if (view != null) {
                view.post(new ShowWatcherRunnable(watcher));
            }
        }
        // Only currentLanguage is updated; nothing else in this class reacts to a language change.
        Locale locale = getCurrentLocale();
        if (!Intrinsics.areEqual(locale.getLanguage(), this.currentLanguage)) {
            String language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "currentLanguage.language");
            this.currentLanguage = language;
        }
    }

    /**
     * On the first call for a mode, the dialog is built from its layout: dialog_loading for
     * ONLY_PROGRESS, dialog_loading_2 for PROGRESS_AND_TEXT. It then has its window flags and
     * background adjusted, is made non-cancelable, and is shown. Later calls reuse the same dialog
     * and show it only when it is not already showing, so repeated calls never stack dialogs.
     */
    public final void showLoadingDialog(DialogMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Window window = null;
        switch (mode) {
            case ONLY_PROGRESS:
                if (this.progressDialog == null) {
                    this.progressDialog = new AlertDialog.Builder(this).setView((int) R.layout.dialog_loading).create();
                    Dialog dialog2 = this.progressDialog;
                    if (dialog2 != null) {
                        window = dialog2.getWindow();
                    }
                    if (window != null) {
                        window.clearFlags(2);
                    }
                    Dialog dialog3 = this.progressDialog;
                    if (dialog3 != null) {
                        dialog3.requestWindowFeature(1);
                    }
                    Dialog dialog4 = this.progressDialog;
                    if (dialog4 != null) {
                        Window window2 = dialog4.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawableResource(17170445);
                        }
                    }
                    Dialog dialog5 = this.progressDialog;
                    if (dialog5 != null) {
                        // Because the dialog cannot be cancelled, it stays on screen until
                        // dismissDialog is called with the same mode.
                        dialog5.setCancelable(false);
                    }
                    Dialog dialog6 = this.progressDialog;
                    if (dialog6 == null) {
                        return;
                    }
                    dialog6.show();
                    return;
                }
                Dialog dialog7 = this.progressDialog;
                Intrinsics.checkNotNull(dialog7);
                if (!dialog7.isShowing()) {
                    Dialog dialog8 = this.progressDialog;
                    if (dialog8 == null) {
                        return;
                    }
                    dialog8.show();
                    return;
                }
                return;
            case PROGRESS_AND_TEXT:
                if (this.progressTextDialog == null) {
                    this.progressTextDialog = new AlertDialog.Builder(this).setView((int) R.layout.dialog_loading_2).create();
                    Dialog dialog9 = this.progressTextDialog;
                    if (dialog9 != null) {
                        window = dialog9.getWindow();
                    }
                    if (window != null) {
                        window.clearFlags(2);
                    }
                    Dialog dialog10 = this.progressTextDialog;
                    if (dialog10 != null) {
                        dialog10.requestWindowFeature(1);
                    }
                    Dialog dialog11 = this.progressTextDialog;
                    if (dialog11 != null) {
                        Window window3 = dialog11.getWindow();
                        if (window3 != null) {
                            window3.setBackgroundDrawableResource(17170445);
                        }
                    }
                    Dialog dialog12 = this.progressTextDialog;
                    if (dialog12 != null) {
                        dialog12.setCancelable(false);
                    }
                    Dialog dialog13 = this.progressTextDialog;
                    if (dialog13 == null) {
                        return;
                    }
                    dialog13.show();
                    return;
                }
                // Same reuse path as ONLY_PROGRESS, applied to the text dialog.
                Dialog dialog14 = this.progressTextDialog;
                Intrinsics.checkNotNull(dialog14);
                if (!dialog14.isShowing()) {
                    Dialog dialog15 = this.progressTextDialog;
                    if (dialog15 == null) {
                        return;
                    }
                    dialog15.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Shows a short toast for the given string resource through ToastUtils.
     */
    public final void showToast(int messageRes) {
        ToastUtils.INSTANCE.show(this, messageRes, ToastDuration.SHORT);
    }

    /**
     * Selects which of the two loading dialogs showLoadingDialog and dismissDialog act on.
     */
    public enum DialogMode {
        ONLY_PROGRESS,
        PROGRESS_AND_TEXT
    }
}
