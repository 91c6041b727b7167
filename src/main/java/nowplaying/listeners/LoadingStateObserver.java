/*
 * Observer that forwards each emitted loading flag to the full player controller's setIsLoading,
 * passing the Boolean object through without unboxing it here.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.widget.PlayerViewFullController;

public final class LoadingStateObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public LoadingStateObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values must be Boolean or null; any other type makes this cast throw.
        Boolean bool = (Boolean) obj;
        PlayerViewFullController playerViewFullController = ((NowPlayingBinding) this.activity.getBinding()).playerView;
        playerViewFullController.setIsLoading(bool);
    }
}
