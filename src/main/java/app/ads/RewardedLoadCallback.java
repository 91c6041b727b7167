/*
 * Load callback for a rewarded ad. It stores the loaded ad in the holder and then runs onLoaded,
 * or it runs onFailed when loading fails. The holder is written before onLoaded, so code in
 * onLoaded can already read holder.rewardedAd.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

  public final RewardedHolder holder;
  public final Function0 onLoaded;
  public final Function0 onFailed;

  public RewardedLoadCallback(RewardedHolder holder, Function0 onLoaded, Function0 onFailed) {
    super();
    this.holder = holder;
    this.onLoaded = onLoaded;
    this.onFailed = onFailed;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    Intrinsics.checkNotNullParameter(adError, "adError");
    // The holder is not touched on failure, so any ad loaded earlier stays in place.
    onFailed.invoke();
    Objects.toString(adError.getResponseInfo());
    StackTraceElement it = new Throwable().getStackTrace()[1];
  }

  @Override
  public void onAdLoaded(RewardedAd ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    super.onAdLoaded(ad);
    holder.rewardedAd = ad;
    onLoaded.invoke();
    StackTraceElement it = new Throwable().getStackTrace()[1];
  }
}
