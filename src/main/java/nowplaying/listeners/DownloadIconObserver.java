/*
 * Observer of the now-playing song list. Each non-null list taken from a ResourceData is pushed
 * into the playlist view. The full player controller's download icon is then shown or hidden,
 * depending on whether the song now selected in that list has a path starting with "http".
 */
package nowplaying.listeners;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.widget.PlayerViewFullController;
import app.music.library.Song;
import app.resource.ResourceData;
import app.extensions.ViewUtils;

import java.util.List;

public final class DownloadIconObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public DownloadIconObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) ((ResourceData) obj).data;
        // A null list skips both the list update and the icon change, so the icon keeps its
        // previous visibility.
        if (list != null) {
            ((NowPlayingBinding) this.activity.getBinding()).viewPlaylist.updateSongs(list);
            PlayerViewFullController playerViewFullController = ((NowPlayingBinding) this.activity.getBinding()).playerView;
            Song selection = ((NowPlayingBinding) this.activity.getBinding()).viewPlaylist.getSongSelected();
            String path;
            boolean isRemote;
            if (selection != null && (path = selection.getPath()) != null) {
                isRemote = kotlin.text.StringsKt.startsWith(path, "http", false);
            } else {
                isRemote = false;
            }
            // The download icon is only shown for remote songs
            AppCompatImageView ivDownload = playerViewFullController.mViewBinding.ivDownload;
            ViewUtils.setVisible(ivDownload, isRemote, 0, 2);
        }
    }
}
