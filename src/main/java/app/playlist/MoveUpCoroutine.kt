/*
 * Swaps a playlist with the one before it in playlistItems, then saves the full order and reloads
 * the list.
 */
package app.playlist

import app.playlist.PlaylistInfo
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel
import java.util.Collections

suspend fun PlayerInsideMainViewModel.moveUp(playlist: PlaylistInfo){
    val pos = playlistItems.indexOfFirst { it.id == playlist.id }
    if (pos > 1) {
        Collections.swap(playlistItems, pos, pos - 1)
    }
    repository.updateAllPlaylist(playlistItems)
    loadPlaylist()
}
