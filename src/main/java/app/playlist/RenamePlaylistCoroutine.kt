/*
 * Renames a playlist by saving its database model with the new name through insertPlaylist, then
 * reloads the playlists.
 */
package app.playlist

import app.playlist.PlaylistInfo
import app.util2.toDBModel
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel

suspend fun PlayerInsideMainViewModel.renamePlaylist(playlist: PlaylistInfo, newName: String){
    val dbModel = playlist.toDBModel()
    dbModel.name = newName
    repository.database.dao().insertPlaylist(dbModel)
    loadPlaylist()
}
