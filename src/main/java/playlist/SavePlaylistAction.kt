package playlist

import app.extensions.SuspendBlock
import app.music.library.Song
import com.evlavia.player.ui.uiplaylist.DetailPlaylistViewModel
import kotlin.coroutines.Continuation

/**
 * Saves the playlist as the songs now stand on the screen (order after drags, removals): its rows
 * are written again in that order, then the playlist is reloaded.
 */
class SavePlaylistAction(
    private val viewModel: DetailPlaylistViewModel,
    private val songs: List<Song>,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() {
        val playlistId = viewModel.playlistId
        val kept = ArrayList(songs)
        viewModel.repository.database.dao().clearPlaylistSongs(playlistId)
        viewModel.repository.addToPlaylist(playlistId, kept)
        viewModel.loadDetailPlaylist(playlistId)
    }
}
