/*
 * Loads the device's songs into the offline view model only once, appending them to playlistSongs
 * and posting that whole list as a success result.
 */
package app.offline

import app.extensions.SuspendBlock
import app.resource.ResourceData
import com.evlavia.player.ui.displayaddsongtoplaylist.offline.OfflineViewModel

class OfflineLoadAllSongsCoroutine(private val viewModel: OfflineViewModel) : SuspendBlock() {
  override suspend fun run() = invoke()
  suspend operator fun invoke() {
    if (viewModel.loaded) return
    val p = viewModel.repository.getAllSongInDevice(viewModel.currentIndex)
    viewModel.playlistSongs.addAll(p)
    viewModel.mutableSongs.postValue(ResourceData.success(viewModel.playlistSongs))
    // Set only after posting, so later calls return early; if anything above throws, it stays
    // false and a later call retries.
    viewModel.loaded = true
  }
}
