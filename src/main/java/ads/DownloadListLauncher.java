/*
 * Confirm action of the dialog built by RewardDialogShower: it asks that dialog's activity to show
 * a rewarded ad and hands over a DownloadListTask as the reward action.
 */
package ads;

public final class DownloadListLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RewardDialogShower parent;

    public DownloadListLauncher(RewardDialogShower rewardDialogShower) {
        super(0);
        this.parent = rewardDialogShower;
    }

    @Override
    public Object invoke() {
        AdActivity adManager = this.parent.adManager;
        adManager.showRewardAd(adManager, new DownloadListTask(this));
        return kotlin.Unit.INSTANCE;
    }
}
