/*
 * Filters the view model's loaded playlist by a query and posts the result to playlistLiveData.
 * Nothing is posted while no playlist is loaded.
 */
package app.playlist.ui

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import com.evlavia.player.ui.uiplaylist.DetailPlaylistViewModel
import model.PlaylistDetail
import app.resource.ResourceData

class RequestSearchAction(
    private val viewModel: DetailPlaylistViewModel,
    private val query: String,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() = invoke()
    suspend fun invoke() {
        viewModel.playlist?.let {
            if (!query.isBlank()) {
                viewModel.playlist?.let { current ->
                    val playlist = PlaylistDetail(
                        current.info,
                        ArrayList(current.songs.filter {
                            // This is a case-insensitive substring match on title or artist:
                            // "moon" matches the title "Blue Moon". A null artist counts as no
                            // match.
                            it.title.toLowerCase().contains(query.toLowerCase())
                                    || it.artist?.toLowerCase()
                                ?.contains(query.toLowerCase()) ?: false
                        })
                    )
                    viewModel.playlistLiveData.postValue(
                        ResourceData.factory.success(playlist)
                    )
                }
            } else {
                // A blank query, such as "  ", posts the full unfiltered playlist instead.
                viewModel.playlistLiveData.postValue(
                    ResourceData.factory.success(viewModel.playlist!!)
                )
            }
        }
    }
}
