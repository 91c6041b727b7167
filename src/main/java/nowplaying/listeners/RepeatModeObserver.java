/*
 * Observer that passes each emitted repeat-mode integer to the full player controller's
 * setRepeatMode.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.widget.PlayerViewFullController;

public final class RepeatModeObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public RepeatModeObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        PlayerViewFullController playerViewFullController = ((NowPlayingBinding) this.activity.getBinding()).playerView;
        // intValue unboxes the Integer, so a null emission throws NullPointerException; the value
        // itself is passed on unchecked.
        playerViewFullController.setRepeatMode(num.intValue());
    }
}
