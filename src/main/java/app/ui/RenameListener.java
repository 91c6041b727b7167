/*
 * Click handler for the playlist options sheet's rename row. It forwards the sheet's playlist to
 * onRename on the registered listener, skipping that step when none is set, and then closes the
 * sheet.
 */
package app.ui;

import app.playlist.PlaylistInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RenameListener extends Lambda implements Function1 {
    public final PlaylistOptionsDialog dialog;

    public RenameListener(PlaylistOptionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        PlaylistOptionsDialog.PlaylistOptionsListener playlistOptionsListener = this.dialog.listener;
        if (playlistOptionsListener != null) {
            PlaylistInfo playlist = PlaylistOptionsDialog.getPlaylist(this.dialog);
            playlistOptionsListener.onRename(playlist);
        }
        // Dismissing without state-loss checks lets the close proceed after the host has saved its
        // state.
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
