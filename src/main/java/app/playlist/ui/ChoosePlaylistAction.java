/*
 * Runs as the onDismiss action of AddToPlaylistSheet, which SongMenuListener sets. It closes the
 * sheet, opens a CreatePlaylistDialog on the detail activity, and connects the confirmed name to
 * PlaylistNameAction together with the captured song.
 */
package app.playlist.ui;

import app.music.library.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.playlist.AddToPlaylistSheet;
import ui.playlist.CreatePlaylistDialog;
import kotlin.jvm.internal.Lambda;

public final class ChoosePlaylistAction extends Lambda implements Function0 {
    public final Song song;
    public final AddToPlaylistSheet sheet;
    public final SongMenuListener listener;

    public ChoosePlaylistAction(AddToPlaylistSheet addToPlaylistSheet, SongMenuListener songMenuListener, Song song) {
        super(0);
        this.sheet = addToPlaylistSheet;
        this.listener = songMenuListener;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // dismissAllowingStateLoss closes the sheet even after its state has been saved, without
        // throwing.
        this.sheet.dismissAllowingStateLoss();
        CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog(this.listener.outer.activity);
        // The name handler is attached before showDialog, so it is in place before the user can
        // confirm.
        createPlaylistDialog.onNameConfirmed = new PlaylistNameAction(this);
        createPlaylistDialog.showDialog();
        return Unit.INSTANCE;
    }
}
