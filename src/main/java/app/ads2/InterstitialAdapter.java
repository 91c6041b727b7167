/*
 * Base listener for IronSource interstitial events, and abstract, so it is used through a
 * subclass. Each callback captures the stack frame that invoked it. The close callback also asks
 * the SDK to load the next interstitial, so a subclass that keeps that default has a new ad
 * loading after every close.
 */
package app.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

// Callbacks only read the caller's stack frame; a closed ad triggers loading the next one.
public abstract class InterstitialAdapter implements InterstitialListener {

    @Override
    public void onInterstitialAdReady() {
        // Index 0 of the stack trace is this method's own frame, and index 1 is whatever called
        // it.
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onInterstitialAdOpened() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onInterstitialAdClosed() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
        // A subclass that overrides this without calling super no longer gets the reload.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onInterstitialAdClicked() {
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
