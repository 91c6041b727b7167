/*
 * Observer that passes each emitted shuffle flag to the full player controller's setShuffleEnable.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.widget.PlayerViewFullController;

public final class ShuffleStateObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public ShuffleStateObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        PlayerViewFullController playerViewFullController = ((NowPlayingBinding) this.activity.getBinding()).playerView;
        // booleanValue unboxes the flag, so a null emission throws NullPointerException, unlike
        // LoadingStateObserver, which passes its Boolean on boxed.
        playerViewFullController.setShuffleEnable(bool.booleanValue());
    }
}
