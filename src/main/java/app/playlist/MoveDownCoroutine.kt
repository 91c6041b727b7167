/*
 * Swaps a playlist with the one after it in playlistItems, saves the whole order through the
 * repository and reloads the list.
 */
package app.playlist

import app.playlist.PlaylistInfo
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel
import java.util.Collections

suspend fun PlayerInsideMainViewModel.moveDown(playlist: PlaylistInfo){
    val pos = playlistItems.indexOfFirst { it.id == playlist.id }
    if (pos < playlistItems.size - 1) {
        Collections.swap(playlistItems, pos, pos + 1)
    }
    repository.updateAllPlaylist(playlistItems)
    loadPlaylist()
}
