/*
 * Database access for the playlist screen: it deletes a playlist and its song rows, maps a
 * playlist's stored songs to Song objects, and rewrites each playlist's position from list order.
 */
package app.playlist

import app.playlist.PlaylistInfo
import app.music.library.Song
import app.repository.BaseRepository
import app.util2.mapToSong as mapEntityToSong
import app.util2.toDBModel
import com.evlavia.player.basemodules.appdatabase.AppDatabase

class PlayerInsideMainRepository(mAppDatabase: AppDatabase) : BaseRepository(mAppDatabase = mAppDatabase){
    /**
     * Overrides the base property with the same AppDatabase passed to the constructor.
     */
    override val database: AppDatabase = mAppDatabase

    suspend fun deletePlaylist(playlist: PlaylistInfo) {
        database.dao().deletePlaylist(playlist = playlist.toDBModel())
        // Removes the playlist's song rows by its id, separately from the playlist row itself.
        database.dao().deletePlaylistSongsByPlaylistId(playlist.id)
    }

    suspend fun getAllSongFromPlaylist(playlistId: Int): List<Song> {
        val playlistList = database.dao().getPlaylistSongs(playlistId)
        return playlistList.map { it.mapEntityToSong() }
    }

    // Stores the list order as increasing positions; negative ids are not saved
    suspend fun updateAllPlaylist(list: ArrayList<PlaylistInfo>) {
        val timeStart = System.currentTimeMillis()
        list.forEachIndexed { index, playlistInfo ->
            run {
                if (playlistInfo.id >= 0) {
                    val dbModel = playlistInfo.toDBModel()
                    // Positions start at the timestamp taken once per call, so with timeStart
                    // 1000, three items get 1000, 1001 and 1002.
                    dbModel.position = timeStart + index
                    database.dao().insertPlaylist(dbModel)
                }
            }
        }
    }
}
