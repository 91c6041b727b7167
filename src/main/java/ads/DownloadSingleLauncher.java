/*
 * Confirm action for a single-song download: it asks the activity held in DownloadSingleParams to
 * show a rewarded ad and hands over a DownloadSingleTask as the reward action.
 */
package ads;

public final class DownloadSingleLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSingleParams parent;

    public DownloadSingleLauncher(DownloadSingleParams downloadSingleParams) {
        super(0);
        this.parent = downloadSingleParams;
    }

    @Override
    public Object invoke() {
        AdActivity adManager = this.parent.activity;
        adManager.showRewardAd(adManager, new DownloadSingleTask(this));
        return kotlin.Unit.INSTANCE;
    }
}
