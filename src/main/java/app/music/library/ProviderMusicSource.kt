package app.music.library

import android.support.v4.media.MediaMetadataCompat
import app.util2.toMediaMetadata
import app.util2.toSong
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import java.util.ConcurrentModificationException
import app.prefs.switchmap.PreferenceStore as AppPreferences

class ProviderMusicSource(
    val cache: AllMusicProvider
) {

    var metadataList = ArrayList<MediaMetadataCompat>()

    var nowPlayingMetadata: MediaMetadataCompat? = null


    suspend fun fetchMediaDataNowPlaying() {

        // Reloads the provider's items from the database before converting them.
        cache.refreshNowPlaying()
        metadataList.clear()

        val songs = cache.items
        try {

            // Walking from the end and inserting at 0 keeps the original order: songs [a, b, c]
            // add c, then b, then a, giving [a, b, c].
            for (i in (songs.size - 1) downTo 0) {
                val song = songs[i]
                val metadata = song.toMediaMetadata()
                metadataList.add(0, metadata)
            }
        } catch (e: ConcurrentModificationException) {
            // only the message and the calling frame are read; nothing is logged
            e.message
            Throwable().stackTrace[1]
        }
    }

    fun getLastPlayedSong(): Song? {
        return PreferenceStore.instance.getRecentSong()
    }

    fun saveRecentSong(metadata: MediaMetadataCompat?, pos: Long) {
        // only the string form and the calling frame are read; nothing is logged
        metadata.toString()
        Throwable().stackTrace[1]
        val song =
            if (metadata === null) null else metadata.toSong().apply {
                timestamp = pos
            }

        // A null metadata stores null under the key; otherwise the saved song carries pos as its
        // timestamp.
        AppPreferences.getInstance()
            .write("key_recent_song_play", song)
        // Set only after the preference write.
        nowPlayingMetadata = metadata
    }


    /**
     * Uses the provider's cached items as they stand; no database query is made here.
     */
    fun refreshNowPlaying() {
        metadataList.clear()
        val songs = cache.items


        try {
            for (i in (songs.size - 1) downTo 0) {
                val song = songs[i]
                val metadata = song.toMediaMetadata()
                metadataList.add(0, metadata)
            }
        } catch (e: ConcurrentModificationException) {
            // only the message and the calling frame are read; nothing is logged
            e.message
            Throwable().stackTrace[1]
        }
    }

    /**
     * The song with another source (a fresh stream url or the downloaded file) and, when given,
     * another thumbnail.
     */
    fun replaceSource(metadata: MediaMetadataCompat, source: String, thumbnail: String? = null): MediaMetadataCompat =
        MediaMetadataCompat.Builder(metadata).apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, source)
            putLong("android.media.metadata.METADATA_KEY_IS_ONLINE", if (source.startsWith("http")) 1L else 0L)
            if (thumbnail != null) {
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, thumbnail)
            }
        }.build()

    companion object {
        @JvmField
        var instance: ProviderMusicSource =
            ProviderMusicSource(AllMusicProvider.instance)

        // The same instance under the accessor some callers use.
        @JvmStatic
        fun getInstance() = instance
    }
}
