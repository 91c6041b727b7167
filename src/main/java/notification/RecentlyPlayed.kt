package notification

import android.support.v4.media.MediaMetadataCompat
import app.common.SaveRecentSongCoroutine

/** Adds the song to the play history. */
suspend fun saveRecentlyPlayed(mediaMetadata: MediaMetadataCompat) =
    SaveRecentSongCoroutine(mediaMetadata).saveRecentSongToStorage()
