/*
 * Loads one album's songs into the view model. It posts a loading state, appends the repository
 * result to viewModel.songs, then posts success carrying that list.
 */
package app.albumdetail

import com.evlavia.player.ui.detailalbum.DetailAlbumViewModel
import kotlinx.coroutines.CoroutineScope
import app.resource.ResourceData

class LoadAllSongInAlbumCoroutine(
    private val viewModel: DetailAlbumViewModel,
    private val albumId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue allows posting from a background thread, so observers get the loading state
        // before the query runs.
        viewModel.mutableSongsResult.postValue(ResourceData.loading())
        viewModel.songs.addAll(viewModel.albumRepository.getAllSongInAlbum(albumId))
        viewModel.mutableSongsResult.postValue(ResourceData.success(viewModel.songs))
    }
}
