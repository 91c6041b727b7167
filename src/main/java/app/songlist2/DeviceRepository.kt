/*
 * Wraps one MusicUtils query listing songs on the device, passing the content resolver, the
 * database inherited from BaseRepository and Int.MAX_VALUE.
 */
package app.songlist2

import android.content.ContentResolver
import app.music.library.Song
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import music.MusicUtils

class DeviceRepository(
    database: AppDatabase,
    val contentResolver: ContentResolver,
): BaseRepository(database) {

    suspend fun getAllSongInDevice(): List<Song> {
        return MusicUtils.getAllSongInDevice(contentResolver, database, Int.MAX_VALUE)
    }
}
