/*
 * Receives the name confirmed for a single song and creates the playlist through the view model's
 * createNewPlaylist, using the song stored in the PlaylistDialogCallback.
 */
package nowplaying.listeners;

import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistNameHandler extends Lambda implements Function1 {

    public final PlaylistDialogCallback callback;

    public PlaylistNameHandler(PlaylistDialogCallback playlistDialogCallback) {
        super(1);
        this.callback = playlistDialogCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NowPlayingActivity nowPlayingActivity = this.callback.listener.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        // The song comes first and the name second in this call, and the name is passed on as
        // typed, with no checks here.
        nowPlayingActivity.getViewModel().createNewPlaylist(this.callback.song, str);
        return Unit.INSTANCE;
    }
}
