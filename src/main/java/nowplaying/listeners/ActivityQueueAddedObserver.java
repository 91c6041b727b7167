/*
 * LiveData observer for the now-playing screen that reacts to a queue addition. It asks the
 * activity's view model to reload every now-playing song, then shows a short toast saying one song
 * was added to the queue.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import com.evlavia.player.R;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import app.resource.ResourceData;
import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

public final class ActivityQueueAddedObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public ActivityQueueAddedObserver(NowPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value must be a ResourceData or null; any other type makes this cast throw
        // ClassCastException.
        ResourceData resourceData = (ResourceData) obj;
        NowPlayingActivity nowPlayingActivity = this.activity;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        nowPlayingActivity.getViewModel().loadAllSongNowPlaying();
        ToastUtils.INSTANCE.show(this.activity, R.string.one_song_added_to_queue, ToastDuration.SHORT);
    }
}
