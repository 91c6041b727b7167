/*
 * Fetches device songs through MusicUtils with an argument of 10 and always appends the all-songs
 * entry, whereas history appends it only when the list reaches ten.
 */
package devicelist

import android.content.ContentResolver
import app.music.library.Song
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import music.MusicUtils

class DeviceListInsideMainRepository(
    private val mContentResolver: ContentResolver,
    private val mAppDatabase: AppDatabase
) : BaseRepository(mAppDatabase) {

    suspend fun getAllSongInDevice(): List<Song> {
        val tmp = MusicUtils.getAllSongInDevice(mContentResolver, mAppDatabase, 10)
            .toMutableList()
        tmp.add(Song.allSongItem())
        return tmp
    }
}
