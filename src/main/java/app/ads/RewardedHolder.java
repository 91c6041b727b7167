/*
 * Keeps one loaded RewardedAd in a static RewardedHolder, reached through instance or
 * Companion.getInstance. RewardedLoadCallback fills the field on load and RewardListener clears it
 * after a reward, so null means no ad is waiting.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardedHolder {
  public static RewardedHolder instance = new RewardedHolder();

  public RewardedAd rewardedAd;

  public static final Companion Companion = new Companion(null);

  public final RewardedAd getRewardedAd() {
    return this.rewardedAd;
  }

  public final void setRewardedAd(RewardedAd rewardedAd) {
    this.rewardedAd = rewardedAd;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    public final RewardedHolder getInstance() {
      return instance;
    }
  }
}
