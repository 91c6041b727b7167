/*
 * Manages an AppLovin MAX rewarded ad for an AdActivity. Hiding the ad or failing to display it
 * reloads the activity's rewarded ad. Load failures retry after a delay that doubles with each
 * consecutive failure; the count is kept in the activity's lastBannerTime field and reset on a
 * successful load. When the user earns the reward, the activity's rewardedResult callback runs and
 * AdPrefs records the reward time.
 */
package ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.concurrent.TimeUnit;

import app.ads.AdPrefs;

public final class AppLovinRewardedListener implements MaxRewardedAdListener {
    public final AdActivity adManager;

    public AppLovinRewardedListener(AdActivity adActivity) {
        this.adManager = adActivity;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure only reloads; rewardedResult is not called, so the reward action does
        // not run.
        AdActivity.getRewardedAd(this.adManager).loadAd();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        AdActivity.getRewardedAd(this.adManager).loadAd();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String str, MaxError maxError) {
        AdActivity adActivity = this.adManager;
        // Same backoff as the interstitial: 2^min(6, count) seconds, so 2, 4, 8 up to a cap of 64
        // s, with the count stored in lastBannerTime.
        double d = adActivity.lastBannerTime + 1.0d;
        adActivity.lastBannerTime = d;
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6.0d, d)));
        // The retry is posted to the looper of the thread that delivered this callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AdActivity.getRewardedAd(AppLovinRewardedListener.this.adManager).loadAd();
            }
        }, millis);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        // Resets the failure count so later backoff starts again at 2 s.
        this.adManager.lastBannerTime = 0.0d;
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoStarted(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxReward, "maxReward");
        // The reward action runs first and the reward time is recorded after it; a null callback
        // goes straight to recording.
        kotlin.jvm.functions.Function0 function0 = this.adManager.rewardedResult;
        if (function0 != null) {
            function0.invoke();
        }
        AdPrefs.Companion.getClass();
        AdPrefs.instance.recordRewardTime();
    }
}
