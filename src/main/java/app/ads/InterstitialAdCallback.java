/*
 * Full-screen callback for an interstitial shown through InterstitialAdManager. Dismissal and show
 * failure are handled the same way: AdPrefs stores now as the interstitial time, the manager's
 * interstitial field is cleared, the callback receives true, and a new load is started through
 * loadAd$default with mask 6.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

public final class InterstitialAdCallback extends FullScreenContentCallback {

  public final InterstitialAdManager owner;

  public final Function1 callback;

  public final Activity activity;

  public InterstitialAdCallback(InterstitialAdManager owner, Function1 callback, Activity activity) {
    super();
    this.owner = owner;
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    StackTraceElement it = new Throwable().getStackTrace()[1];
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    StackTraceElement it = new Throwable().getStackTrace()[1];
    AdPrefs.recordInterTime$default(AdPrefs.instance, 0L, 1);
    owner.interstitial = null;
    // The callback gets true in both the dismissed and the failed case, so it cannot tell them
    // apart.
    callback.invoke(true);
    // Preload the next interstitial once this one is gone
    InterstitialAdManager.loadAd$default(owner, activity, false, null, 6);
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError p0) {
    StackTraceElement it = new Throwable().getStackTrace()[1];
    AdPrefs.recordInterTime$default(AdPrefs.instance, 0L, 1);
    owner.interstitial = null;
    callback.invoke(true);
    InterstitialAdManager.loadAd$default(owner, activity, false, null, 6);
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    StackTraceElement it = new Throwable().getStackTrace()[1];
    // The manager's reference is cleared already at impression, so its field is null while the ad
    // is still on screen.
    owner.interstitial = null;
  }
}
