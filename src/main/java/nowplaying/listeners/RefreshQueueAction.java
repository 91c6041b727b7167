/*
 * Completion callback for downloads started from NowPlayingListener.DownloadAction. It reaches the
 * activity through that action's listener and switches the queue list back to single-selection
 * mode.
 */
package nowplaying.listeners;

import app.ui.binding.NowPlayingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshQueueAction extends Lambda implements Function0 {

    public final NowPlayingListener.DownloadAction action;

    public RefreshQueueAction(NowPlayingListener.DownloadAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        ((NowPlayingBinding) this.action.listener.activity.getBinding()).viewPlaylist.switchToSingleMode();
        return Unit.INSTANCE;
    }
}
