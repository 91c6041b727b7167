/*
 * Receives the full player's button and seek actions and routes them. Play/pause, repeat and
 * shuffle go to the activity's view model, and seeking goes to the media controller's transport
 * controls. The previous and next buttons post event-bus events. The activity is the only state
 * kept; the view model and binding are fetched from it on each call that needs them.
 */
package nowplaying.listeners;

import android.support.v4.media.session.MediaControllerCompat;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.displaybase.BaseViewModel;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel;
import app.model.wrapper.ShowEqualizerEvent;
import app.model.wrapper.ShowQueueEvent;
import app.music.library.Song;
import app.ui.BasePlayerView;

import java.util.Objects;

public final class PlayerControlListener extends BasePlayerView.PlayerAction {

    public final NowPlayingActivity activity;

    public PlayerControlListener(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onPrevious() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // The only other effect here is posting a ShowEqualizerEvent.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowEqualizerEvent());
    }

    @Override
    public final void onPlayOrPause(Song song) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // togglePlayback receives the song handed over by the player view, together with true.
        nowPlayingActivity.getViewModel().togglePlayback(song, true);
    }

    @Override
    public final void onNext() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // The next button posts a ShowQueueEvent on the default EventBus, and its subscribers
        // decide the reaction.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowQueueEvent());
    }

    @Override
    public final void onRepeat() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Repeat passes false to toggleRepeatMode, unlike onAutoPlayChanged in NowPlayingListener,
        // which passes true. The playlist view is then refreshed through invokeRefresh.
        this.activity.getViewModel().toggleRepeatMode(false);
        ((NowPlayingBinding) this.activity.getBinding()).viewPlaylist.invokeRefresh();
    }

    @Override
    public final void onSeek(long j) {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // The position goes to seekTo unchanged, with no clamping here; when the connection
        // returns no transport controls, the seek is dropped.
        MediaControllerCompat.TransportControls transportControls = this.activity.getViewModel().musicServiceConnection.getTransportControls();
        if (transportControls != null) {
            transportControls.seekTo(j);
        }
    }

    @Override
    public final void onShuffle() {
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // Shuffle takes no argument, and the toggling is left entirely to the view model's
        // toggleShuffleMode.
        nowPlayingActivity.getViewModel().toggleShuffleMode();
    }
}
