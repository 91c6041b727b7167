/*
 * Handles AppLovin MAX banner events for an AdActivity. Only the two failure callbacks change
 * anything: each asks the activity for its ad container and hides it if one exists, so a banner
 * that fails to load or display leaves no visible container. Every callback also captures the
 * current stack trace and takes the element at index 1.
 */
package ads;

import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.extensions.ViewUtils;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    /**
     * The activity whose ad container the failure callbacks look up; it is set once in the
     * constructor.
     */
    public final AdActivity adManager;

    public AppLovinBannerListener(AdActivity adActivity) {
        this.adManager = adActivity;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd maxAd) {
        // Index 0 of the trace is this method, so index 1 is the frame that invoked this callback.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd maxAd) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd maxAd) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public void onAdExpanded(MaxAd maxAd) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public void onAdCollapsed(MaxAd maxAd) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String str, MaxError maxError) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
        // getAdContainer can return null, and in that case nothing is hidden.
        ViewGroup adContainer = this.adManager.getAdContainer();
        if (adContainer != null) {
            ViewUtils.hide(adContainer);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
        // A display failure is handled the same way as a load failure: the container is hidden.
        ViewGroup adContainer = this.adManager.getAdContainer();
        if (adContainer != null) {
            ViewUtils.hide(adContainer);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd maxAd) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StackTraceElement element = stackTrace[1];
    }
}
