/*
 * Fetches up to 100 recent history entries from the database and converts each one into a Song.
 */
package app.history

import app.music.library.Song
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase

class HistoryRepository(database: AppDatabase) : BaseRepository(database) {
    suspend fun getAllHistory(): List<Song> {
        val historySongs = database.dao().getRecentHistory(100)
        return historySongs.map{
            it.toSong()
        }
    }
}
