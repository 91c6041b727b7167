/*
 * Callback that downloads the song currently selected in the now-playing list through the
 * activity's downloadSong; when nothing is selected it does nothing and still returns Unit.
 */
package nowplaying.listeners;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.music.library.Song;

public final class PlaySelectedSongAction extends Lambda implements Function0 {

    public final NowPlayingActivity activity;

    public PlaySelectedSongAction(NowPlayingActivity nowPlayingActivity) {
        super(0);
        this.activity = nowPlayingActivity;
    }

    @Override
    public final Object invoke() {
        // The selection is looked up each time invoke runs, not when the action is built.
        Song selection = ((NowPlayingBinding) this.activity.getBinding()).viewPlaylist.getSongSelected();
        if (selection != null) {
            this.activity.downloadSong(selection);
        }
        return Unit.INSTANCE;
    }
}
