/*
 * Backs the offline add-to-playlist screen. It reads every song on the device and marks each one
 * with whether it belongs to a given playlist. It also writes a song into a playlist.
 */
package app.offline

import android.content.ContentResolver
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import app.music.library.Song
import music.MusicUtils
import app.repository.BaseRepository
import app.util2.mapToSongPlaylist

class OfflineRepository(val mAppDatabase: AppDatabase, val mContentResolver: ContentResolver) : BaseRepository(mAppDatabase) {

    suspend fun getAllSongInDevice(playlistId: Int): MutableList<Song> {
        val songs = MusicUtils.getAllSongInDevice(mContentResolver, mAppDatabase, Int.MAX_VALUE)
        songs.forEach {
            // Makes one database lookup per song, so the cost grows with the size of the library.
            it.inPlaylist = mAppDatabase.dao().isSongInPlaylist(it.mediaId, playlistId)
        }
        return songs
    }

    suspend fun addToPlaylist(playlistId: Int, song: Song) {
        val playlistSong = mAppDatabase.dao().getPlaylistSong(song.mediaId, playlistId)
        // Uses the id of the existing playlist row if one was found, otherwise 0, and stamps the
        // current time.
        mAppDatabase.dao().insertPlaylistSong(song.mapToSongPlaylist(playlistSong?.id ?: 0, playlistId, System.currentTimeMillis()))
    }
}
