/*
 * Runs an AppLovin MAX interstitial's lifecycle for an AdActivity. When the ad is hidden or fails
 * to display, it reloads the activity's interstitial and reports through interstitialResult: true
 * after a hide, false after a display failure. A hide also records the interstitial time in
 * AdPrefs. Load failures retry with an exponential backoff whose exponent is the activity's
 * lastAdTime counter, and onAdLoaded resets that counter to zero, so every callback works on this
 * one shared field.
 */
package ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

import app.ads.AdPrefs;

public final class AppLovinInterstitialListener implements MaxAdListener {
    public final AdActivity adManager;

    public AppLovinInterstitialListener(AdActivity adActivity) {
        this.adManager = adActivity;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // The reload is requested before the result callback runs, so the next interstitial is
        // already being fetched even if the callback throws.
        AdActivity.getInterstitialAd(this.adManager).loadAd();
        kotlin.jvm.functions.Function1 function1 = this.adManager.interstitialResult;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        // A closed ad is replaced right away, before the caller is told the ad was shown.
        AdActivity.getInterstitialAd(this.adManager).loadAd();
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
        kotlin.jvm.functions.Function1 function1 = this.adManager.interstitialResult;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        AdPrefs.Companion.getClass();
        // default-argument call: mask 1 leaves the first argument at its default
        AdPrefs.recordInterTime$default(AdPrefs.instance, 0L, 1);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String str, MaxError maxError) {
        AdActivity adActivity = this.adManager;
        // lastAdTime counts consecutive load failures. The delay is 2^min(6, count) seconds: the
        // first failure waits 2 s, the second 4 s, and from the sixth on the wait stays at 64 s.
        double d = adActivity.lastAdTime + 1.0d;
        adActivity.lastAdTime = d;
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6.0d, d)));
        // A Handler built with no looper argument posts to the calling thread's looper, so this
        // callback must run on a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AdActivity.getInterstitialAd(AppLovinInterstitialListener.this.adManager).loadAd();
            }
        }, millis);
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        // A successful load clears the failure count, so the next failure waits 2 s again.
        this.adManager.lastAdTime = 0.0d;
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }
}
