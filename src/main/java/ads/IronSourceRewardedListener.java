/*
 * Routes IronSource rewarded-video events to an AdActivity. A reward records the reward time and
 * then runs rewardedResult. A show failure also runs rewardedResult, without recording a time, and
 * posts AdClosedEvent(true). A close only posts that event.
 */
package ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import events.AdClosedEvent;
import app.ads2.RewardedVideoAdapter;
import app.ads.AdPrefs;

public final class IronSourceRewardedListener extends RewardedVideoAdapter {
    public final AdActivity adManager;

    public IronSourceRewardedListener(AdActivity adActivity) {
        this.adManager = adActivity;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        super.onRewardedVideoAdClosed();
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdClosedEvent(true));
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        super.onRewardedVideoAdRewarded(placement);
        AdPrefs.Companion.getClass();
        // Here the time is recorded before the callback, which is the reverse of the AppLovin
        // rewarded listener.
        AdPrefs.instance.recordRewardTime();
        kotlin.jvm.functions.Function0 function0 = this.adManager.rewardedResult;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        super.onRewardedVideoAdShowFailed(ironSourceError);
        // The same reward action as a real reward runs here, so it runs even though the ad failed
        // to show.
        kotlin.jvm.functions.Function0 function0 = this.adManager.rewardedResult;
        if (function0 != null) {
            function0.invoke();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdClosedEvent(true));
    }
}
