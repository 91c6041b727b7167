/*
 * Observer that forwards each emitted playback position to the full player controller's
 * updateProgress.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;

public final class PositionObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public PositionObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Long l = (Long) obj;
        NowPlayingActivity nowPlayingActivity = this.activity;
        // The Long is unboxed here, so a null emission throws NullPointerException; values are
        // passed on as they are, with no range check.
        long longValue = l.longValue();
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        ((NowPlayingBinding) nowPlayingActivity.getBinding()).playerView.updateProgress(longValue);
    }
}
