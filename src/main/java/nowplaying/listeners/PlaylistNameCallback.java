/*
 * Receives the name confirmed in the create-playlist dialog for a multi-song selection. It
 * launches CreatePlaylistCoroutine with the view model, that name and the songs kept by the
 * PlaylistChooserCallback, then switches the queue list back to single-selection mode.
 */
package nowplaying.listeners;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.topresult.CreatePlaylistCoroutine;
import app.extensions.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaylistNameCallback extends Lambda implements Function1 {

    public final PlaylistChooserCallback chooser;

    public PlaylistNameCallback(PlaylistChooserCallback chooser) {
        super(1);
        this.chooser = chooser;
    }

    @Override
    public final Object invoke(Object obj) {
        // The name arrives as an Object and is cast to String, with no trimming or blank check
        // here.
        String str = (String) obj;
        NowPlayingActivity nowPlayingActivity = this.chooser.listener.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        NowPlayingActivityViewModel viewModel = nowPlayingActivity.getViewModel();
        ArrayList songs = this.chooser.songs;
        Objects.requireNonNull(viewModel);
        CoroutineLauncher.launch(new CreatePlaylistCoroutine(viewModel, str, songs, null));
        ((NowPlayingBinding) this.chooser.listener.activity.getBinding()).viewPlaylist.switchToSingleMode();
        return Unit.INSTANCE;
    }
}
