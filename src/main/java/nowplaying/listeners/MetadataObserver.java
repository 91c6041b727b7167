/*
 * Observer of PlaybackSnapshot values that refreshes the full player from the current media
 * metadata and play state, then hands the whole snapshot to the activity's updateNowPlaying. The
 * displayed song is rebuilt from the metadata on every emission, but the duration is updated only
 * when a media id is present.
 */
package nowplaying.listeners;

import androidx.lifecycle.Observer;

import app.ui.binding.NowPlayingBinding;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.widget.PlayerViewFullController;
import app.songlist2.PlaybackSnapshot;

public final class MetadataObserver<T> implements Observer {

    public final NowPlayingActivity activity;

    public MetadataObserver(NowPlayingActivity nowPlayingActivity) {
        this.activity = nowPlayingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) obj;
        NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
        ((NowPlayingBinding) this.activity.getBinding()).playerView.setSong(app.util2.MapperExtensionsKt.toSong(playbackSnapshot.mediaMetadata));
        // A missing MEDIA_ID becomes "", so the blank check below handles null and blank ids
        // alike; for example, both null and "  " skip the duration update.
        String mediaId = playbackSnapshot.mediaMetadata.getString("android.media.metadata.MEDIA_ID");
        if (mediaId == null) {
            mediaId = "";
        }
        if (!kotlin.text.StringsKt.isBlank(mediaId)) {
            ((NowPlayingBinding) this.activity.getBinding()).playerView.updateDuration(playbackSnapshot.mediaMetadata.getLong("android.media.metadata.DURATION"));
        }
        PlayerViewFullController playerViewFullController2 = ((NowPlayingBinding) this.activity.getBinding()).playerView;
        int i = playbackSnapshot.playState.getState();
        boolean z = false;
        // State codes 3 and 6 pass true to setPlayState; every other code, such as 2, passes
        // false.
        if (i == 6 || i == 3) {
            z = true;
        }
        playerViewFullController2.setPlayState(z);
        this.activity.updateNowPlaying(playbackSnapshot);
    }
}
