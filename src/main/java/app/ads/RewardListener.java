/*
 * On a user reward, runs the onRewarded function, stores the reward time in AdPrefs and clears the
 * holder's ad reference.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function0;

public final class RewardListener implements OnUserEarnedRewardListener {

  public final RewardedHolder holder;
  public final Function0 onRewarded;

  public RewardListener(RewardedHolder holder, Function0 function0) {
    this.holder = holder;
    this.onRewarded = function0;
  }

  @Override
  public final void onUserEarnedReward(RewardItem it) {
    // onRewarded runs before the time is recorded and before the ad reference is dropped.
    onRewarded.invoke();
    AdPrefs.instance.recordRewardTime();
    // A rewarded ad can only be shown once
    holder.rewardedAd = null;
  }
}
