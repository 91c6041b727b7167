/*
 * Finishes an interstitial load for InterstitialAdManager. Both outcomes clear the loading flag; a
 * success stores the ad and a failure clears it. On failure only, the optional callback receives
 * false. When the network is up and the load was not silent, the interstitial fail interval is
 * also passed to AdPrefs.recordInterTime.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evlavia.player.application.MiMiApplication;

import java.util.Objects;

import app.extensions.DisplayUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback for InterstitialAdManager.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Function1 callback;
    public final boolean silent;

    public InterstitialLoadCallback(InterstitialAdManager manager, Function1 callback, boolean silent) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.silent = silent;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        manager.interstitial = null;
        // Clearing loading lets the next loadAd call go ahead.
        manager.loading = false;

        Objects.toString(adError.getResponseInfo());
        StackTraceElement element = new Throwable().getStackTrace()[1];

        Function1 cb = callback;
        if (cb != null) {
            cb.invoke(Boolean.FALSE);
        }

        boolean netConnected = DisplayUtils.isNetworkConnected(MiMiApplication.companion.getAppContext());
        // Failures while offline, or in silent loads, are not recorded.
        if (netConnected && !silent) {
            AdPrefs prefs = AdPrefs.instance;
            // 150 seconds unless a cached or fetched value replaced it.
            long failIntvl = AdRemoteConfig.instance.interstitialFailIntervalSec;
            prefs.recordInterTime(failIntvl);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");

        // The callback is not invoked on success.
        manager.interstitial = ad;
        manager.loading = false;
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
