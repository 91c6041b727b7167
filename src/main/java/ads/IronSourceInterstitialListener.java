/*
 * Reports IronSource interstitial outcomes to an AdActivity. A close passes true to
 * interstitialResult and records the interstitial time in AdPrefs. A show failure passes false and
 * records nothing. Both cases then post an AdClosedEvent(true) on the default EventBus.
 */
package ads;

import com.ironsource.mediationsdk.logger.IronSourceError;

import events.AdClosedEvent;
import app.ads2.InterstitialAdapter;
import app.ads.AdPrefs;

public final class IronSourceInterstitialListener extends InterstitialAdapter {
    public final AdActivity adManager;

    public IronSourceInterstitialListener(AdActivity adActivity) {
        this.adManager = adActivity;
    }

    @Override
    public void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        kotlin.jvm.functions.Function1 function1 = this.adManager.interstitialResult;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        AdPrefs.Companion.getClass();
        // default-argument call: mask 1 leaves the first argument at its default
        AdPrefs.recordInterTime$default(AdPrefs.instance, 0L, 1);
        // The event is posted even when interstitialResult is null.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdClosedEvent(true));
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        super.onInterstitialAdShowFailed(ironSourceError);
        kotlin.jvm.functions.Function1 function1 = this.adManager.interstitialResult;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        // Subscribers get the same AdClosedEvent(true) whether the ad closed normally or failed to
        // show.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdClosedEvent(true));
    }
}
