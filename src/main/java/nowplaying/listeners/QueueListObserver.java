/*
 * Observer that replaces the now-playing list view's songs with each non-null list carried by an
 * emitted ResourceData.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import app.resource.ResourceData;

import java.util.List;

public final class QueueListObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public QueueListObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) ((ResourceData) obj).data;
        // A null data field leaves the list view untouched, so the previous songs stay shown.
        if (list != null) {
            ((NowPlayingBinding) this.activity.getBinding()).viewPlaylist.setSongList(list);
        }
    }
}
