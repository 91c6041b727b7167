/*
 * One step of the multi-song add-to-playlist flow started by NowPlayingListener.onAddToPlaylist.
 * When run, it closes the playlist sheet and opens a create-playlist dialog. The name confirmed
 * there is handled by PlaylistNameCallback, which reads this object's listener and songs.
 */
package nowplaying.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

import java.util.ArrayList;

public final class PlaylistChooserCallback extends Lambda implements Function0 {

    public final AddToPlaylistSheet sheet;

    public final NowPlayingListener listener;

    public final ArrayList songs;

    public PlaylistChooserCallback(AddToPlaylistSheet sheet,
                                   NowPlayingListener nowPlayingListener,
                                   ArrayList songs) {
        super(0);
        this.sheet = sheet;
        this.listener = nowPlayingListener;
        this.songs = songs;
    }

    @Override
    public final Object invoke() {
        // dismissAllowingStateLoss lets the sheet close even after the activity has saved its
        // state, instead of throwing.
        this.sheet.dismissAllowingStateLoss();
        CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(this.listener.activity);
        createPlaylistDialog.onNameConfirmed = new PlaylistNameCallback(this);
        createPlaylistDialog.showDialog();
        return Unit.INSTANCE;
    }
}
