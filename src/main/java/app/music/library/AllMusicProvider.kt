/*
 * Keeps an in-memory copy of the now-playing table. insertAndRefreshAll writes each song's list
 * index as its timestamp and inserts a row for any song whose update changed nothing. It then
 * reloads items from the database, so items follows database order rather than the given list.
 */
package app.music.library

import app.util2.SongMapper
import com.evlavia.player.basemodules.appdatabase.AppDatabase

class AllMusicProvider(val database: AppDatabase) {

    companion object {
        @JvmField
        var instance: AllMusicProvider = AllMusicProvider(AppDatabase.getInstance())
    }

    var items = ArrayList<Song>()


    suspend fun insertAndRefreshAll(arrayList: ArrayList<Song>) {
        val nowPlayingArrayList = arrayList

        nowPlayingArrayList.forEachIndexed { index, song ->
            val updatedRow =
                database.dao().updateNowPlayingTimestamp(song.id, index.toLong())
            // songs without an existing now-playing row are inserted at their index
            if (updatedRow <= 0) {
                val nowPlayingEntity = SongMapper.toNowPlaying(song, true)
                nowPlayingEntity.timestamp = index.toLong()
                // The id returned by the insert replaces song.id, so the caller's list ends up
                // holding the new row ids.
                song.id = database.dao().insertNowPlaying(nowPlayingEntity)
            }

        }

        refreshNowPlaying()
    }

    suspend fun refreshNowPlaying() {
        // Cleared first so that a reload replaces the contents instead of appending.
        items.clear()
        val nowPlayingArray = database.dao().getNowPlayingList()
        items.addAll(nowPlayingArray.map { n -> SongMapper.toSongUI(n) })
    }

}
