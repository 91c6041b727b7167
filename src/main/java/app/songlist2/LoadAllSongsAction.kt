package app.songlist2

import app.resource.ResourceData
import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import com.evlavia.player.ui.displaydevicelist.DeviceViewModel

/**
 * Work of the coroutine started by [DeviceViewModel.loadAllSongs]: posts a loading state,
 * adds every song found on the device to the view model's list and posts that list.
 */
class LoadAllSongsAction(val viewModel: DeviceViewModel, continuation: Continuation<*>? = null) : SuspendBlock() {
    override suspend fun run() = loadAllSongs()

    suspend fun loadAllSongs() {
        // postValue can be called from any thread, unlike setValue.
        viewModel.mutableSongs.postValue(ResourceData.factory.loading())

        viewModel.mutableSongs.also {
                viewModel.repository3.getAllSongInDevice()
                    .also {
                        // Appends without clearing, so songs from earlier loads remain in the
                        // list.
                        viewModel.songs.addAll(it)
                    }
            }.also {
                viewModel.mutableSongs.postValue(ResourceData.factory.ok(viewModel.songs))
            }

    }

}
