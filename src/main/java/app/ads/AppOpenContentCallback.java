/*
 * Full-screen callback that AppOpenLoadCallback attaches to a loaded app-open ad. Whether the ad
 * is dismissed or fails to show, it stores the current time as the app-open time in AdPrefs and
 * runs the owner's onFailed function, so the caller carries on the same way in both cases. Show
 * and impression events change no state.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenContentCallback extends FullScreenContentCallback {

  public final AppOpenLoadCallback owner;

  public AppOpenContentCallback(AppOpenLoadCallback ownerS) {
    super();
    this.owner = ownerS;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    super.onAdShowedFullScreenContent();
    StackTraceElement it = new Throwable().getStackTrace()[1];
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    super.onAdDismissedFullScreenContent();
    StackTraceElement it = new Throwable().getStackTrace()[1];
    owner.onFailed.invoke();
    // Mask 1 makes the stored value the current time, with no backdating.
    AdPrefs.recordOpenAppTime$default(AdPrefs.instance, 0L, 1);
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    super.onAdFailedToShowFullScreenContent(p0);
    StackTraceElement it = new Throwable().getStackTrace()[1];
    AdPrefs.recordOpenAppTime$default(AdPrefs.instance, 0L, 1);
    owner.onFailed.invoke();
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    StackTraceElement it = new Throwable().getStackTrace()[1];
  }

}
