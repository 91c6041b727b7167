/*
 * Observer that shows the add-to-playlist success toast on the now-playing activity whenever an
 * emitted ResourceData carries data.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import com.evlavia.player.R;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import app.resource.ResourceData;

public final class AddToPlaylistToastObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public AddToPlaylistToastObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // When data is null no toast appears, so only emissions with a payload count as success.
        if (((ResourceData) obj).data != null) {
            this.activity.showToast((int) R.string.add_to_playlist_success);
        }
    }
}
