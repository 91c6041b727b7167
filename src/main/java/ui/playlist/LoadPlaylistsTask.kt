package ui.playlist

import app.extensions.SuspendBlock
import app.playlist.PlaylistInfo
import app.resource.ResourceData
import app.util2.toUIModel
import com.evlavia.player.widget.playlist.DialogSelectPlaylistViewModel
import kotlin.coroutines.Continuation

/**
 * Loads the playlists for the "add to playlist" sheet; the first row (id -10) is the one that
 * creates a new playlist.
 */
class LoadPlaylistsTask(private val viewModel: DialogSelectPlaylistViewModel, continuation: Continuation<*>? = null) : SuspendBlock() {
    override suspend fun run() {
        viewModel.playlists.postValue(ResourceData.loading())
        val items = ArrayList<PlaylistInfo>()
        items.add(PlaylistInfo(-10, "", "", "", System.currentTimeMillis()))
        items.addAll(viewModel.repository.database.dao().getAllPlaylists().map { it.toUIModel() })
        viewModel.playlists.postValue(ResourceData.success(items))
    }
}
