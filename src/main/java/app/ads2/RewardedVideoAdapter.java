/*
 * Base listener for IronSource rewarded-video events. All eight of its callbacks have a body, so a
 * subclass overrides only the events it needs. Each callback captures its caller's stack frame,
 * and none asks the SDK to load another ad, unlike the interstitial adapter's close handler.
 */
package app.ads2;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

// Callbacks only read the caller's stack frame; the result is not used further.
public abstract class RewardedVideoAdapter implements RewardedVideoListener {

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        // String.valueOf returns "null" for a null placement instead of throwing, so the callback
        // still completes when no placement arrives.
        String.valueOf(placement);
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean canShowAd) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAdOpened() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAdClosed() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAdStarted() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAdEnded() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        String.valueOf(placement);
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        // This uses the same null-tolerant conversion as the placement callbacks, and index 1
        // below is again the invoking frame.
        String.valueOf(error);
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
