/*
 * Lists downloaded songs by passing a media-store filter and sort order to
 * MusicUtils.getAllSongInDevice.
 */
package download.list

import android.content.ContentResolver
import app.music.library.Song
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.ui.MediaColumns
import image.StoragePaths
import music.MusicUtils

class DownloadedRepository constructor(
    val mAppDatabase: AppDatabase,
    val mContentResolver: ContentResolver
) : BaseRepository(mAppDatabase) {
    suspend fun getAllSongInDevice(): List<Song> {
        // Keeps rows with a non-zero is_music whose data path contains the download folder
        // anywhere, since it sits between % wildcards.
        val selection = "is_music" + " != 0 AND " + MediaColumns.DATA.getValue() + " LIKE '%" + StoragePaths.downloadFolder() + "%'"
        val sortOrder: String = " " + MediaColumns.DATE_ADDED.getValue() + " DESC"
        return MusicUtils.getAllSongInDevice(mContentResolver, mAppDatabase, Integer.MAX_VALUE, selection, sortOrder)
    }

}
