/*
 * Splash screen that starts the ad SDKs, waits for its view model's init signal, sets the app-wide
 * night mode, and then leaves for the main or permission screen, on the AdMob path possibly after
 * an app-open ad. init sets up and starts AppLovin, triggers the remote ad config fetch and
 * observes initDoneLiveData. Each emission runs the theme step and then the ad-network switch. On
 * first run the theme follows the system night-mode bits and a flag records that it was chosen.
 * PermissionRouteAction does the final navigation, either directly or through AppOpenLoadCallback.
 */
package com.evlavia.player.ui.uisplash;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import ads.AdActivity;

import config.AppConfig;
import app.ads.AdPrefs;
import app.ads.AdRemoteConfig;
import app.ads.AppOpenLoadCallback;
import app.ads.AdHolder;
import app.ads.ElapsedTime;

import app.ui.binding.SplashBinding;


import org.koin.core.qualifier.Qualifier;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.LazyThreadSafetyMode;

public final class SplashActivity extends AdActivity {
    /**
     * Built on first getValue through ViewModelCreator. LazyThreadSafetyMode.NONE uses no locking,
     * so first access must come from one thread.
     */
    public final Lazy viewModelLazy;
    /**
     * All of these must be granted for PermissionRouteAction to go straight to the main screen.
     */
    public final String[] permissions;

    public SplashActivity() {
        ScopeProvider ownerProducer = new ScopeProvider(this);
        // Qualifier, state producer and parameters are null; ScopeProvider supplies this activity
        // as the view-model owner.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, (Qualifier)null, (Function0)null, ownerProducer, (Function0)null));
        this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public void init() {
        // The provider and mute setting are applied before initializeSdk is called below.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(this).getSettings();
        settings.setMuted(true);
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        SdkInitListener listener = SdkInitListener.INSTANCE;
        sdk.initializeSdk(listener);
        // The rest of startup waits for initDoneLiveData to emit.
        AdRemoteConfig.instance.fetchConfig(NoOpAction.INSTANCE);
        ((SplashViewModel) this.viewModelLazy.getValue()).getInitDoneLiveData().observe(this, new Observer<Boolean>() {
            // Runs on each emission while the activity is at least started. The emitted value is
            // never read, so false also leads to theme setup and routing.
            @Override
            public void onChanged(Boolean loaded) {
                // The theme lives in this PreferenceStore, while the first-run flag lives in the
                // switchmap store.
                PreferenceStore preference = PreferenceStore.instance;
                app.prefs.switchmap.PreferenceStore.Companion store = app.prefs.switchmap.PreferenceStore.Companion;
                // The flag defaults to false, so a fresh install takes the system-based branch
                // once; true is written after the theme is chosen.
                if (!store.getInstance().readOrDefault("KEY_CONFIG_FIRST_THEME", boolean.class, Boolean.FALSE).booleanValue()) {
                    Resources resources = SplashActivity.this.getResources();
                    Configuration configuration;
                    Integer currentMode;
                    // night-mode bits of uiMode: 32 = night, 16 = not night
                    if (resources != null && (configuration = resources.getConfiguration()) != null) {
                        // Example: uiMode 0x21 masks to 0x20, which is 32, meaning night.
                        currentMode = configuration.uiMode & 0x30;
                    } else {
                        currentMode = null;
                    }
                    // Night (32) selects SINO_THEME_12 with MODE_NIGHT_YES (2). Not night (16),
                    // undefined (0) and an unreadable configuration all select SINO_THEME_0 with
                    // MODE_NIGHT_NO (1).
                    if (currentMode == null || currentMode.intValue() != 32) {
                        if (currentMode == null || currentMode.intValue() != 16) {
                            StackTraceElement caller = new Throwable().getStackTrace()[1];
                            preference.setTheme(ThemeMusic.SINO_THEME_0);
                            AppCompatDelegate.setDefaultNightMode(1);
                        } else {
                            preference.setTheme(ThemeMusic.SINO_THEME_0);
                            AppCompatDelegate.setDefaultNightMode(1);
                            StackTraceElement caller = new Throwable().getStackTrace()[1];
                        }
                    } else {
                        StackTraceElement caller = new Throwable().getStackTrace()[1];
                        preference.setTheme(ThemeMusic.SINO_THEME_12);
                        AppCompatDelegate.setDefaultNightMode(2);
                    }
                    // Once this is set, later launches skip detection and follow the stored theme.
                    store.getInstance().write("KEY_CONFIG_FIRST_THEME", Boolean.TRUE);
                } else if (preference.getTheme().isNightMode()) {
                    AppCompatDelegate.setDefaultNightMode(2);
                } else {
                    AppCompatDelegate.setDefaultNightMode(1);
                }

                SplashActivity activity = SplashActivity.this;
                // One action is shared by every branch, and on the ad path it is also handed to
                // AppOpenLoadCallback.
                PermissionRouteAction action = new PermissionRouteAction(SplashActivity.this);
                // IRONSOURCE and APPLOVIN route at once; ADMOB may show an app-open ad first.
                switch (activity.adNetwork) {
                    case IRONSOURCE:
                        action.invoke();
                        break;
                    case ADMOB:
                        if (AdHolder.instance == null) {
                            AdHolder.instance = new AdHolder();
                        }
                        if (AdHolder.instance != null) {
                            boolean showAd = false;
                            // Pro users never get the app-open ad and are routed at once.
                            if (!AppConfig.isPro.booleanValue()) {
                                AdPrefs adPrefs = AdPrefs.instance;
                                // -1 means no show has been recorded, which makes the ad due at
                                // once.
                                long lastShown = adPrefs.getPrefs().getLong(adPrefs.openAppTimeKey, -1L);
                                if (lastShown >= 0L) {
                                    // Seconds become milliseconds to match ElapsedTime.elapsedSince, e.g.
                                    // 30 s gives 30000 ms, so the ad is due only after more than
                                    // 30000 ms.
                                    long interval = AdRemoteConfig.instance.openIntervalSec * 1000L;
                                    if (ElapsedTime.elapsedSince(lastShown) > interval) {
                                        showAd = true;
                                    }
                                } else {
                                    showAd = true;
                                }
                            }
                            // No ad is due, so the app routes immediately and skips the load.
                            if (!showAd) {
                                action.invoke();
                                break;
                            }
                            AdRequest request = new AdRequest.Builder().build();
                            String adUnitId = activity.getString(R.string.ad_open_app_id);
                            // On this path navigation is left to AppOpenLoadCallback, which
                            // receives the route action and the activity.
                            AppOpenAd.load(activity, adUnitId, request, 1, new AppOpenLoadCallback(action, activity));
                        }
                        break;
                    case APPLOVIN:
                        action.invoke();
                        break;
                    // Any other network value leaves the splash on screen with no routing.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflates SplashBinding for the base class's binding hook.
        return (ViewBinding)SplashBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isInterstitialEnabled() {
        // The splash shows no interstitial or rewarded ads; the app-open ad above is its only ad
        // path.
        return false;
    }

    @Override
    public boolean isRewardedEnabled() {
        return false;
    }

    /**
     * The empty body keeps a back press from closing the splash before routing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // This screen has no background or overlay image views.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }
}
