/*
 * Load callback for an app-open ad that shows the ad on the given activity as soon as it loads. It
 * attaches AppOpenContentCallback, so the same onFailed function runs when the ad is closed or
 * fails to show. On a load failure it runs onFailed right away.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evlavia.player.application.MiMiApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.extensions.DisplayUtils;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

  public final Function0 onFailed;
  public final Activity activity;

  public AppOpenLoadCallback(Function0 function0, Activity activity) {
    super();
    this.onFailed = function0;
    this.activity = activity;
  }

  @Override
  public void onAdLoaded(AppOpenAd p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    super.onAdLoaded(p0);
    // The content callback is set before show so that dismiss and show-failure events reach it.
    p0.setFullScreenContentCallback(new AppOpenContentCallback(this));
    p0.show(activity);
  }

  @Override
  public void onAdFailedToLoad(LoadAdError p0) {
    Intrinsics.checkNotNullParameter(p0, "p0");
    super.onAdFailedToLoad(p0);
    StackTraceElement it = new Throwable().getStackTrace()[1];
    boolean online = DisplayUtils.isOnline(MiMiApplication.Companion.getAppContext());
    // Only count the attempt when the failure wasn't caused by being offline
    if (online) {
      AdPrefs.recordOpenAppTime$default(AdPrefs.instance, 0L, 1);
    }
    // onFailed runs whether or not the device is online; only the time record depends on it.
    onFailed.invoke();
  }
}
