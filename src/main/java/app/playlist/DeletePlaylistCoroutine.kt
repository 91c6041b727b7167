/*
 * Deletes a playlist together with its songs, reloads the playlists, then sets loading to true.
 */
package app.playlist

import app.playlist.PlaylistInfo
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel

suspend fun PlayerInsideMainViewModel.deletePlaylist(playlist: PlaylistInfo){
    repository.deletePlaylist(playlist)
    loadPlaylist()
    loading.postValue(true)
}
