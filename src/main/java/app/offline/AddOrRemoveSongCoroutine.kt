/*
 * Runs when a song row is tapped on the add-to-playlist screen, adding a selected song to the
 * playlist at viewModel.currentIndex or removing an unselected one by media id.
 */
package app.offline

import com.evlavia.player.ui.displayaddsongtoplaylist.offline.OfflineViewModel
import kotlinx.coroutines.CoroutineScope
import app.music.library.Song

class AddOrRemoveSongCoroutine(
    private val viewModel: OfflineViewModel,
    private val song: Song
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (song.isSelected) {
            viewModel.repository.addToPlaylist(viewModel.currentIndex, song)
        } else {
            viewModel.repository.mAppDatabase.dao().removeSongFromPlaylist(viewModel.currentIndex, song.mediaId)
        }
    }
}
