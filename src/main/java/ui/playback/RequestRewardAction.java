/*
 * Confirm action of the reward dialog: it asks the AdActivity to show a reward ad and passes a
 * StartDownloadAction, which reaches the song and fragment back through this owner.
 */
package ui.playback;

public final class RequestRewardAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShowWatchAdDialogAction owner;

    public RequestRewardAction(ShowWatchAdDialogAction owner) {
        super(0);
        this.owner = owner;
    }

    public final kotlin.Unit invoke() {
        owner.activity.showRewardAd(owner.fragment.requireActivity(), new StartDownloadAction(this));
        return kotlin.Unit.INSTANCE;
    }
}
