/*
 * Receives the name confirmed in CreatePlaylistDialog and calls createNewPlaylist on the detail
 * activity's view model with the song captured by the enclosing ChoosePlaylistAction and that
 * name.
 */
package app.playlist.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameAction extends Lambda implements Function1 {
    public final ChoosePlaylistAction outer;

    public PlaylistNameAction(ChoosePlaylistAction choosePlaylistAction) {
        super(1);
        this.outer = choosePlaylistAction;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException, and a null name fails the not-null
        // check.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String playlistName) {
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        this.outer.listener.outer.activity.getViewModel().createNewPlaylist(this.outer.song, playlistName);
    }
}
