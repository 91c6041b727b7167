/*
 * Generic fragment base that inflates a view binding, manages EventBus registration, tells first
 * resumes from later ones, and routes activity results to pending handlers. onCreateView stores
 * the binding from inflateBinding. onViewCreated then registers with EventBus and calls initViews,
 * observeViewModel and setupListeners in that order, so all three can use getBinding. launchIntent
 * and subclasses push (request code, success, cancel) triples onto a lazily created list, and
 * onActivityResult runs and removes every matching triple. Teardown calls releaseResources in
 * onDestroyView and unregisters from EventBus in onDestroy.
 */
package ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.R;

import ads.BaseActivity;

import app.model.wrapper.ItemHolder;
import app.repository.ActivityHost;
import repository.ListenerHost;

import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseViewBindingFragment<Binding extends ViewBinding> extends Fragment
    implements BindingContract<Binding>, ListenerHost, ActivityHost {
    /**
     * Starts the intent and records handlers only when onResult is given, using NoOpIntCallback
     * when onCancel is null so a later result always has both functions to call; without onResult
     * the result is ignored.
     */
    @Override
    public void launchIntent(Intent intent, int requestCode,
        kotlin.jvm.functions.Function2<? super Integer, ? super Intent, kotlin.Unit> onResult,
        kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onCancel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> handleError;
        if (onCancel == null) {
            handleError = NoOpIntCallback.INSTANCE;
        } else {
            handleError = onCancel;
        }
        startActivityForResult(intent, requestCode);
        if (onResult != null) {
            kotlin.jvm.functions.Function2<? super Integer, ? super Intent, kotlin.Unit> handleSuccess = onResult;
            getCallbacks().add(new kotlin.Triple(Integer.valueOf(requestCode), handleSuccess, handleError));
        }
    }

    /**
     * Set in onCreateView and read through getBinding; null before the first view is created.
     */
    public Binding viewBinding;
    /**
     * Built on the first getCallbacks call by CallbackListFactory; kotlin.lazy with only an
     * initializer uses synchronized initialization.
     */
    public final kotlin.Lazy callbacks = kotlin.LazyKt.lazy(CallbackListFactory.INSTANCE);
    /**
     * Per-instance flag, so after the first onResume it stays false across view recreation for as
     * long as this fragment instance lives.
     */
    public boolean isFirstResume = true;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored a
     * binding.
     */
    public final Binding getBinding() {
        Binding binding = this.viewBinding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            // Never reached, because the call above always throws; it only ends the branch for
            // Java.
            throw null;
        }
        return binding;
    }

    /**
     * Does nothing unless hosted by a BaseActivity. Otherwise it installs a new
     * PermissionRequestListener as the activity's permissionCallback, replacing any earlier one,
     * then requests storage permissions; the given function runs only on grant.
     */
    public final void requestPermission(kotlin.jvm.functions.Function0<kotlin.Unit> onPermissionGranted) {
        BaseActivity activity = (this.getActivity() instanceof BaseActivity) ? (BaseActivity) this.getActivity() : null;
        if (activity != null) {
            activity.permissionCallback = new PermissionRequestListener(activity, onPermissionGranted);
            activity.requestStoragePermissions();
        }
    }

    /**
     * Resume hooks: this one runs on the first onResume of the instance, and onSubsequentResume
     * runs on every later one; both are empty by default.
     */
    public void onFirstResume() {
    }

    public void onSubsequentResume() {
    }

    // Other methods

    public void showToast(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        ToastUtils.INSTANCE.showToast(this.getContext(), message, ToastDuration.SHORT);
    }

    // Event handlers

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void updateAfterDownload(ItemHolder event) {
        // Runs on the main thread for each ItemHolder posted to the default EventBus while this
        // fragment is registered; it only checks that the event and its item are non-null and
        // throws otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event.item, "song");
    }

    /**
     * Empty by default; onDestroyView calls it once per view teardown.
     */
    public void releaseResources() {
    }

    // Pending result callbacks: request code, success handler, cancel handler
    public final ArrayList<kotlin.Triple<Integer, kotlin.jvm.functions.Function2<Integer, Intent, kotlin.Unit>, kotlin.jvm.functions.Function1<Integer, kotlin.Unit>>> getCallbacks() {
        // Returns the same list on every call for this instance; entries are stored as raw Triples
        // and read back by position.
        return (ArrayList) this.callbacks.getValue();
    }

    @Override
    public Context getHostContext() {
        return this.getContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Animation slideUp = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_up);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slideUp, "AnimationUtils.loadAnima\u2026R.anim.slide_up\n        )");
        Animation slideDown = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_down);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slideDown, "AnimationUtils.loadAnima\u2026anim.slide_down\n        )");
        Locale deviceLocale;
        Resources system;
        // Configuration.getLocales exists from API 24; older releases expose only the single
        // locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            system = Resources.getSystem();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            android.content.res.Configuration configuration = system.getConfiguration();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "Resources.getSystem().configuration");
            Locale primaryLocale = configuration.getLocales().get(0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(primaryLocale, "Resources.getSystem().configuration.locales.get(0)");
            deviceLocale = primaryLocale;
        } else {
            system = Resources.getSystem();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            deviceLocale = system.getConfiguration().locale;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceLocale, "Resources.getSystem().configuration.locale");
        }
        String deviceLanguage = deviceLocale.getLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceLanguage, "getLocaleLanguage().language");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK runs the success handler with the request code and data; any other result
        // code, RESULT_CANCELED included, runs the cancel handler. Walking from the end lets
        // remove(index) work without skipping entries. For example, with
        // [(10,a,b),(5,c,d),(10,e,f)] and an OK result for 10, e runs and is removed, then a runs
        // and is removed, leaving [(5,c,d)].
        if (resultCode == Activity.RESULT_OK) {
            for (
                int index = this.getCallbacks().size() - 1;
                index >= 0;
                index--
            ) {
                if (((Number) ((kotlin.Triple) this.getCallbacks().get(index)).getFirst()).intValue() == requestCode) {
                    ((kotlin.jvm.functions.Function2) ((kotlin.Triple) this.getCallbacks().get(index)).getSecond()).invoke(requestCode, data);
                    this.getCallbacks().remove(index);
                }
            }
        } else {
            for (
                int index = this.getCallbacks().size() - 1;
                index >= 0;
                index--
            ) {
                if (((Number) ((kotlin.Triple) this.getCallbacks().get(index)).getFirst()).intValue() == requestCode) {
                    ((kotlin.jvm.functions.Function1) ((kotlin.Triple) this.getCallbacks().get(index)).getThird()).invoke(requestCode);
                    this.getCallbacks().remove(index);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Looks up the calling frame; the result is not used
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        Binding binding = this.inflateBinding(inflater, container);
        this.viewBinding = binding;
        // Fails as an unset binding if inflateBinding returned null.
        if (this.viewBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            throw null;
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        // Unregistering here rather than in onDestroyView keeps updateAfterDownload receiving
        // events while the view is gone but the fragment still exists.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        // Runs once per destroyed view, so a fragment whose view is rebuilt releases resources
        // more than once.
        this.releaseResources();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        
    }

    @Override
    public void onPause() {
        super.onPause();
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // For example, the first onResume calls onFirstResume, and a resume after returning from
        // another screen calls onSubsequentResume.
        if (isFirstResume) {
            isFirstResume = false;
            onFirstResume();
        } else {
            onSubsequentResume();
        }
        StackTraceElement temp = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onStart() {
        super.onStart();
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        
    }

    @Override
    public void onStop() {
        super.onStop();
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        StackTraceElement temp = new Throwable().getStackTrace()[1];
        super.onViewCreated(view, savedInstanceState);
        // The check is needed because the instance stays registered across view recreation until
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // These run once per created view, in this order, after the binding has been stored.
        initViews();
        observeViewModel();
        setupListeners();
    }
}
