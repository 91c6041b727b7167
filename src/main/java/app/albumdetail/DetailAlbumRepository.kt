/*
 * Loads the songs of one album from the device media store, keeping only rows that are music and
 * whose album id matches.
 */
package app.albumdetail

import android.content.ContentResolver
import android.provider.MediaStore
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import app.music.library.Song
import music.MusicUtils
import app.repository.BaseRepository

class DetailAlbumRepository(val mAppDatabase: AppDatabase, val mContentResolver: ContentResolver) : BaseRepository(mAppDatabase) {

    suspend fun getAllSongInAlbum(albumId: Long): MutableList<Song> {
        return MusicUtils.getAllSongInDevice(
            mContentResolver,
            mAppDatabase,
            Int.MAX_VALUE,
            selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0 AND ${MediaStore.Audio.AudioColumns.ALBUM_ID}=?",
            selectionArgs = arrayOf(albumId.toString())
        )
    }
}
