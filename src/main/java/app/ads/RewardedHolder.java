package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shared slot for the single loaded rewarded ad. Null means no ad is ready.
 */
public final class RewardedHolder {
  public static RewardedHolder instance = new RewardedHolder();

  /**
   * Set when a load succeeds and cleared once the reward is earned.
   */
  public RewardedAd rewardedAd;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
