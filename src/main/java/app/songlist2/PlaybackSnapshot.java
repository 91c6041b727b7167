/*
 * Pairs a playback state with media metadata; the constructor rejects null for either, though both
 * public fields can be reassigned later.
 */
package app.songlist2;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSnapshot {
  public PlaybackStateCompat playState;
  public MediaMetadataCompat mediaMetadata;

  public PlaybackSnapshot(PlaybackStateCompat playState, MediaMetadataCompat mediaMetadata) {
    Intrinsics.checkNotNullParameter(playState, "playState");
    Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
    this.playState = playState;
    this.mediaMetadata = mediaMetadata;
  }
}
