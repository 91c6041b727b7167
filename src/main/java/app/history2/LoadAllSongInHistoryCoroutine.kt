package app.history2

import app.music.library.Song
import app.resource.ResourceData
import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import com.evlavia.player.ui.uimain.history.HistoryFragViewModel

/**
 * Fills the history screen's view model. It posts a loading state, then replaces viewModel.history
 * with the repository's songs, and finally posts that list as a success result.
 */
class LoadAllSongInHistoryCoroutine(private val viewModel: HistoryFragViewModel, continuation: Continuation<*>? = null) : SuspendBlock() {
    override suspend fun run() = loadAllSongInHistory()

    suspend fun loadAllSongInHistory() {
        viewModel.historyResult.postValue(ResourceData.loading())
        val tmp = viewModel.historyRepository.getAllHistory()
        // A new list replaces the old one, so repeated runs never accumulate duplicate entries.
        viewModel.history = mutableListOf()
        viewModel.history.addAll(tmp)
        // The repository requests 10 rows, so reaching 10 is the signal to append the all-songs
        // entry; with 9 or fewer rows it is left out.
        if (tmp.size >= 10) {
            viewModel.history.add(Song.allSongItem())
        }
        val result = ResourceData.success(viewModel.history)
        viewModel.historyResult.postValue(result)
    }
}
