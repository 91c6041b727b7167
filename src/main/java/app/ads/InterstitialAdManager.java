/*
 * Keeps at most one loaded interstitial in a shared instance. loadAd$default applies default
 * arguments and starts a load only when no ad is held and none is loading. It hands the manager to
 * InterstitialLoadCallback, which stores the ad or null and clears loading when the load ends.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evlavia.player.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Loads and holds one interstitial ad at a time.
 */
public final class InterstitialAdManager {
    public static final Companion Companion = new Companion(null);
    public static InterstitialAdManager instance = new InterstitialAdManager();

    public InterstitialAd interstitial;
    public boolean loading;

    /* loadAd with default arguments: mask bit 2 resets silent, bit 4 drops the callback */
    @SuppressWarnings("all")
    public static void loadAd$default(InterstitialAdManager self, Context ctx, boolean silent, Function1 cb, int mask) {
        if ((mask & 2) != 0) silent = false;
        if ((mask & 4) != 0) cb = null;

        Intrinsics.checkNotNullParameter(ctx, "context");

        // A held ad or a load in progress makes the call a no-op, and the callback is then never
        // invoked.
        if (self.interstitial != null || self.loading) return;

        // Set before the request starts, so a second call during the load returns early until the
        // callback clears the flag.
        self.loading = true;
        AdRequest req = new AdRequest.Builder().build();
        String adId = ctx.getString(R.string.ad_inter_id);
        Intrinsics.checkNotNullExpressionValue(adId, "if(IS_DEBUG_ADS) context\u2026ing(R.string.ad_inter_id)");

        InterstitialAd.load(ctx, adId, req, new InterstitialLoadCallback(self, cb, silent));
    }

    public final InterstitialAd getInterstitial() {
        return this.interstitial;
    }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }

        public final InterstitialAdManager getInstance() {
            return instance;
        }
    }
}
