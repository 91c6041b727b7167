/*
 * Loads all albums through the repository. A loading state is posted to albumsResult first, and
 * the album list is posted as success once loading returns.
 */
package album

import app.resource.ResourceData
import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import com.evlavia.player.ui.uimain.album.AlbumViewModel

class LoadAllAlbumsCoroutine(
    private val viewModel: AlbumViewModel,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() = execute()

    suspend fun execute() {
        viewModel.albumsResult.postValue(ResourceData.loading())
        val albums = viewModel.albumRepository.getAllAlbums()
        viewModel.albumsResult.postValue(ResourceData.success(albums))
    }
}
