/*
 * Builds the album list from every song found on the device, with one Album per distinct albumId,
 * sorted by artist.
 */
package album

import android.content.ContentResolver
import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import music.MusicUtils

class AlbumRepository(
    val mContentResolver: ContentResolver,
    val mAppDatabase: AppDatabase
) : BaseRepository(mAppDatabase) {

    suspend fun getAllAlbums(): List<Album> {
        val allSong = MusicUtils.getAllSongInDevice(mContentResolver, mAppDatabase, Int.MAX_VALUE)
        val albumId2Songs = allSong.groupBy { it.albumId }
        return albumId2Songs.map { Album(it.key, it.value) }
            .sortedWith(AlbumComparator())
    }

    class AlbumComparator : Comparator<Album> {
        /**
         * sortedWith is stable, so albums by one artist keep the order in which their first song
         * appeared.
         */
        override fun compare(a: Album, b: Album) = compareValues(a.artist, b.artist)
    }
}
