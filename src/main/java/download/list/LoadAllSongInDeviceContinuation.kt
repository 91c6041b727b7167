/*
 * Fills the view model's song list from the repository and publishes it.
 */
package download.list

import app.resource.ResourceData
import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel

class LoadAllSongInDeviceContinuation constructor(
    val viewModel: DownloadedViewModel
) {

    suspend fun invokeSuspend(): Unit {
        val songsInDevice = viewModel.repository4.getAllSongInDevice()

        with(viewModel) {
            // Clearing first makes a reload replace the list. The success result wraps this same
            // list object.
            downloadedSongs.clear()
            downloadedSongs.addAll(songsInDevice)
            downloadedResult.postValue(ResourceData.success(downloadedSongs))
        }
    }
}
