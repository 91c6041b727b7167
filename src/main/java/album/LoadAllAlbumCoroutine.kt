package album

import app.resource.ResourceData
import com.evlavia.player.ui.uimain.album.AlbumViewModel

class LoadAllAlbumCoroutine(
    private val viewModel: AlbumViewModel
) {

    suspend fun execute() {
        // Loading is posted before the full device scan so observers can show progress.
        viewModel.albumsResult.postValue(ResourceData.loading())
        val albums = viewModel.albumRepository.getAllAlbums()
        viewModel.albumsResult.postValue(ResourceData.success(albums))
    }
}
