/*
 * Single-song counterpart of PlaylistChooserCallback, set up by SongMenuListener.addToPlaylist. It
 * closes the sheet, then opens a create-playlist dialog whose confirmed name goes to
 * PlaylistNameHandler, which reads this object's listener and song.
 */
package nowplaying.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.music.library.Song;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;

public final class PlaylistDialogCallback extends Lambda implements Function0 {

    public final AddToPlaylistSheet sheet;

    public final SongMenuListener listener;

    public final Song song;

    public PlaylistDialogCallback(AddToPlaylistSheet addToPlaylistSheet,
                                  SongMenuListener songMenuListener,
                                  Song song) {
        super(0);
        this.sheet = addToPlaylistSheet;
        this.listener = songMenuListener;
        this.song = song;
    }

    @Override
    public final Object invoke() {
        this.sheet.dismissAllowingStateLoss();
        // The dialog is built on the activity held by the SongMenuListener, the same activity
        // whose fragment manager showed the sheet.
        CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(this.listener.activity);
        createPlaylistDialog.onNameConfirmed = new PlaylistNameHandler(this);
        createPlaylistDialog.showDialog();
        return Unit.INSTANCE;
    }
}
