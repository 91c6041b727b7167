package ui.playlist

import app.extensions.SuspendBlock
import app.music.library.Song
import app.util2.mapToSongPlaylist
import com.evlavia.player.widget.playlist.DialogSelectPlaylistViewModel
import kotlin.coroutines.Continuation

/**
 * Adds the songs to the picked playlist; a song already in it keeps its row, which gets the new
 * time.
 */
class AddSongsToPlaylistTask(
    private val viewModel: DialogSelectPlaylistViewModel,
    private val songs: List<Song>,
    private val playlistId: Int,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() {
        val dao = viewModel.repository.database.dao()
        songs.forEach { song ->
            val existing = dao.getPlaylistSong(song.mediaId, playlistId)
            dao.insertPlaylistSong(song.mapToSongPlaylist(existing?.id ?: 0, playlistId, System.currentTimeMillis()))
        }
    }
}
