package ui.playback;

/**
 * Runs from the watch-ad dialog and passes StartDownloadAction as the action for showRewardAd.
 */
public final class RequestRewardAction extends tc.j_2 implements sc.a_2 {
    public final ShowWatchAdDialogAction owner;

    public RequestRewardAction(ShowWatchAdDialogAction owner) {
        super(0);
        this.owner = owner;
    }

    public final hc.m_2 invoke() {
        owner.activity.showRewardAd(owner.fragment.requireActivity(), new StartDownloadAction(this));
        return hc.m_2.a;
    }
}
