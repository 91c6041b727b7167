/*
 * Receives the name confirmed in the create-playlist dialog. It reaches the fragment through the
 * dialog action that created it, and asks that fragment's playlist view model to create a playlist
 * with that name.
 */
package app.playlist;

import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreatePlaylistCallback implements Function1<String, Unit> {
    public final PlaylistInsideMainFragment.ShowCreatePlaylistDialogAction owner;

    public CreatePlaylistCallback(PlaylistInsideMainFragment.ShowCreatePlaylistDialogAction owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(String playlistName) {
        PlayerInsideMainViewModel model = owner.fragment.getPlaylistViewModel();
        model.createNewPlaylist(playlistName);
        return Unit.INSTANCE;
    }
}
