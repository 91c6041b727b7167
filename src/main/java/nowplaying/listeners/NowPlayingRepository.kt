package nowplaying.listeners

import android.content.ContentResolver
import app.music.library.Song
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import music.MusicUtils
import playback.database.entity.CachedRecommend
import search.SearchResults

/**
 * The Now Playing screen's data: the queue order and the songs suggested below the queue.
 */
class NowPlayingRepository(
    private val contentResolver: ContentResolver,
    database: AppDatabase
) : BaseRepository(database) {

    /** Songs on the device, suggested after a song from the device. */
    suspend fun loadRecent(): List<Song> = MusicUtils.getAllSongInDevice(contentResolver, database)

    /** The stored suggestions for an online song, while they are less than an hour old. */
    suspend fun loadRecommend(mediaId: String): SearchResults? = database.getCacheRecommend(mediaId)

    suspend fun cacheRecommend(mediaId: String, items: SearchResults) {
        database.dao().insertRecommendMusic(CachedRecommend(mediaId, items, System.currentTimeMillis()))
    }

    /** Stores the queue in the order given. */
    suspend fun reorderQueue(songs: List<Song>) {
        songs.forEachIndexed { index, song ->
            database.dao().updateNowPlayingTimestamp(song.id, index.toLong())
        }
    }
}
