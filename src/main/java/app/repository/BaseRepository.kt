/*
 * Keeps a Room-style database and offers suspend helpers that write entries into the now-playing
 * queue and insert playlists through its DAO. Each helper reads the overridable `database`
 * property rather than the constructor argument, so a subclass that overrides it redirects every
 * write.
 */
package app.repository

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import app.music.library.Song
import app.util2.toNowPlayingList
import playback.database.entity.MediaEntity
import playback.database.entity.PlaylistEntity
abstract class BaseRepository(
    mAppDatabase: AppDatabase
) {
    /**
     * Open so subclasses can substitute the database; the helpers below always go through this
     * property.
     */
    open val database: AppDatabase = mAppDatabase

    fun db() = database

    private val mObserver: ContentObserver = ChangeObserver(Handler(Looper.getMainLooper()))

    /**
     * Callbacks are posted on the handler it is given, here one bound to the main looper.
     */
    private class ChangeObserver(handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            // Changes are ignored
        }
    }

    suspend fun addAllNowPlaying(list: List<Song>) {
        // Converts with shuffle set to false, then inserts each entry separately, so an empty list
        // writes nothing.
        val toAdd = list.toNowPlayingList(shuffle = false)
            toAdd.forEach{
                database.dao().insertNowPlaying(it)
            }
    }

    suspend fun addSongsToQueue(list: List<MediaEntity>) {
        list.forEach {
            database.dao().insertNowPlaying(it)
        }

    }

    suspend fun insertPlaylist(playlist: PlaylistEntity): Int {
        // The DAO's insert result is narrowed to Int, so a value above Int range would wrap.
        return database.dao().insertPlaylist(playlist).toInt()
    }



}
