/*
 * Takes the name entered in the create-playlist dialog and passes it, together with the song kept
 * by PlaylistChooserAction, to the downloaded view model's createNewPlaylist. It reaches the
 * fragment through the chooser's listener and options handler. A null name is rejected with an
 * exception before anything is created.
 */
package download.list;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PlaylistNameHandler extends Lambda implements Function1 {
    public final SongActionListener.PlaylistChooserAction playlistAction;

    public PlaylistNameHandler(SongActionListener.PlaylistChooserAction playlistAction) {
        super(1);
        this.playlistAction = playlistAction;
    }

    @Override
    public Object invoke(Object value) {
        String playlistName = (String) value;
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        playlistAction.listener.optionsHandler.fragment.getDownloadedViewModel().createNewPlaylist(playlistAction.song, playlistName);
        return Unit.INSTANCE;
    }
}
