/*
 * Asks the DAO's getRecentHistory with an argument of 10 and converts each returned history row
 * into a Song.
 */
package app.history2

import app.music.library.Song
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase

class HistoryFragRepository(private val mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase) {

    suspend fun getAllHistory(): List<Song> {
        return mAppDatabase.dao().getRecentHistory(10).map {
            it.toSong()
        }
    }

}
