/*
 * Turns a track's MediaMetadataCompat into a HistorySong row and inserts it through the app
 * database's DAO, and because it is a suspend function it must be called from a coroutine. Missing
 * string keys are stored as empty strings and missing long keys as 0. The playlist id is fixed at
 * -1, the timestamp is taken when saving, and the online rule matches the notification's artwork
 * logic.
 */
package app.common

import android.support.v4.media.MediaMetadataCompat
import playback.database.entity.HistorySong
import com.evlavia.player.basemodules.appdatabase.AppDatabase

class SaveRecentSongCoroutine(
    private val mediaMetadata: MediaMetadataCompat
) {
    suspend fun saveRecentSongToStorage() {
        val appDatabase = AppDatabase.getInstance()
        val recentSong = HistorySong(
            songId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "",
            playlistId = -1,
            title = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
            subtitle = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE) ?: "",
            artist = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: "",
            mediaUri = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "",
            artUri = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?: "",
            isOnline = (mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "").startsWith("http") ||
                mediaMetadata.getLong("android.media.metadata.METADATA_KEY_IS_ONLINE") == 1L,
            duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
            validUntil = mediaMetadata.getLong("android.media.metadata.METADATA_KEY_EXPIRED_TIME"),
            timeStamp = System.currentTimeMillis()
        )
        // The row is built fully before the single insert, so a failed insert leaves nothing
        // partly written.
        appDatabase.dao().insertHistorySong(recentSong)
    }
}
