/*
 * Opens the options dialog for a tapped playlist row. The playlist is passed as a parcelable
 * argument, and a PlaylistOptionsCallback bound to this handler and the item becomes the listener.
 * The dialog is shown in the fragment's child fragment manager, and the view and index are unused.
 */
package app.playlist;

import android.os.Bundle;
import android.view.View;

import app.playlist.PlaylistInfo;
import app.ui.PlaylistOptionsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PlaylistItemOptionsHandler implements Function3<View, Integer, PlaylistInfo, Unit> {
    public final PlaylistInsideMainFragment owner;

    public PlaylistItemOptionsHandler(PlaylistInsideMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view, Integer index, PlaylistInfo item) {
        PlaylistOptionsDialog dialog = new PlaylistOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_playlist_info", item);
        dialog.setArguments(bundle);
        dialog.listener = new PlaylistOptionsCallback(this, item);
        dialog.show(owner.getChildFragmentManager(), "DialogOptionPlaylist  ");
        return Unit.INSTANCE;
    }
}
