// Stand-in for ExoPlayer's mediasession extension TimelineQueueNavigator (not served for ExoPlayer 2.19.1
// in the form the service uses): publishes up to 10 items of the player's timeline around the current
// one as the session queue, the window index being the queue item id, and skips through it.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    private static final int MAX_QUEUE_SIZE = 10;

    private final MediaSessionCompat mediaSession;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        if (player.getCurrentTimeline().isEmpty()) {
            return 0;
        }
        // Offers all three skip actions whenever the timeline has items, unlike ExoPlayer, which
        // also checks for ads, seekability and whether a neighbouring window exists.
        return PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
    }

    @Override
    public void onTimelineChanged(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        int current = player.getCurrentMediaItemIndex();
        if (!timeline.isEmpty()) {
            int count = timeline.getWindowCount();
            int first = Math.max(0, Math.min(current - MAX_QUEUE_SIZE / 2, count - MAX_QUEUE_SIZE));
            int last = Math.min(count, first + MAX_QUEUE_SIZE);
            // The queue takes consecutive window indices and ignores shuffle mode, unlike
            // ExoPlayer, which follows the timeline's shuffle order when shuffle is on.
            for (int i = first; i < last; i++) {
                queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
            }
        }
        mediaSession.setQueue(queue);
        activeQueueItemId = timeline.isEmpty() ? MediaSessionCompat.QueueItem.UNKNOWN_ID : current;
    }

    @Override
    public void onCurrentMediaItemIndexChanged(Player player) {
        // the queue is published again so that it stays around the new current item
        onTimelineChanged(player);
    }

    @Override
    public long getActiveQueueItemId(Player player) {
        return activeQueueItemId;
    }

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        controlDispatcher.dispatchPrevious(player);
    }

    @Override
    public void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || id < 0 || id >= timeline.getWindowCount()) {
            return;
        }
        controlDispatcher.dispatchSeekTo(player, (int) id, C.TIME_UNSET);
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        controlDispatcher.dispatchNext(player);
    }
}
