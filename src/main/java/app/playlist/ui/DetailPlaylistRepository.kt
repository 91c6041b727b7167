/*
 * Adds songs to a playlist and loads one playlist with its songs through the database DAO. Loaded
 * songs are sorted with ReverseItemComparator and mapped to UI songs.
 */
package app.playlist.ui

import com.evlavia.player.basemodules.appdatabase.AppDatabase
import app.util2.DatabaseMappers
import app.util2.mapToSongPlaylist
import app.util2.mapToSong
import model.PlaylistDetail
import app.music.library.Song
import app.repository.BaseRepository
import sort.ReverseItemComparator

class DetailPlaylistRepository(
    mAppDatabase: AppDatabase
) : BaseRepository(
    mAppDatabase
) {

    override val database = mAppDatabase

    suspend fun addToPlaylist(playlistId: Int, songs: List<Song>) {
        // each song gets the current time plus its position as its added time
        songs.reversed().forEachIndexed { index, song ->
            database.dao().insertPlaylistSong(
                song.mapToSongPlaylist(
                    0,
                    playlistId,
                    timeCreated = System.currentTimeMillis() + index
                )
            )
        }
        return
    }

    suspend fun getDetailPlaylist(playlistId: Int): PlaylistDetail? {
        val playlistWithSongs = database.dao().getPlaylistById(playlistId)
        // Yields null when no row or no playlist is found, and a null song list becomes an empty
        // one.
        return playlistWithSongs?.playlist?.let {
            PlaylistDetail(
                DatabaseMappers.toUIModel(
                    it
                ),
                ArrayList(
                    playlistWithSongs.songs?.sortedWith(
                        ReverseItemComparator()
                    )?.map { that -> that.mapToSong() } ?: ArrayList()
                )
            )
        }
    }
}
