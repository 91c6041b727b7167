/*
 * Receives the name confirmed in the create-playlist dialog and asks the trending activity's view
 * model to add the captured song to a new playlist with that name.
 */
package app.trending;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final TrendingSongActions.ChoosePlaylistCallback callback;

    public PlaylistNameCallback(TrendingSongActions.ChoosePlaylistCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(String playlistName) {
        this.callback.songActions.activity.getViewModel().addSongToNewPlaylist(this.callback.song, playlistName);
        return Unit.INSTANCE;
    }
}
