/*
 * Callback that calls togglePlaylist(true) on the activity; NowPlayingListener.onClose makes the
 * same call with false.
 */
package nowplaying.listeners;

import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds only the activity and can be invoked any number of times, each run repeating the same
 * call.
 */
public final class ShowFullPlayerAction extends Lambda implements Function0 {

    public final NowPlayingActivity activity;

    public ShowFullPlayerAction(NowPlayingActivity nowPlayingActivity) {
        super(0);
        this.activity = nowPlayingActivity;
    }

    @Override
    public final Object invoke() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        nowPlayingActivity.togglePlaylist(true);
        return Unit.INSTANCE;
    }
}
