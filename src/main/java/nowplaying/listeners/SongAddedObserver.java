/*
 * Observer that, for each emitted Song, reloads every now-playing song through the view model,
 * then shows a short one-song-added-to-queue toast. ActivityQueueAddedObserver does the same for
 * ResourceData values.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import com.evlavia.player.R;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import app.music.library.Song;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

public final class SongAddedObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public SongAddedObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values must be Song or null; any other type makes this cast throw ClassCastException.
        Song song = (Song) obj;
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        nowPlayingActivity.getViewModel().loadAllSongNowPlaying();
        ToastUtils.INSTANCE.show(this.activity, R.string.one_song_added_to_queue, ToastDuration.SHORT);
    }
}
