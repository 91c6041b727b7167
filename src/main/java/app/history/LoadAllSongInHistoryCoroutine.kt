package app.history

import app.extensions.SuspendBlock
import app.resource.ResourceData
import com.evlavia.player.ui.uihistory.HistoryViewModel
import kotlin.coroutines.Continuation

class LoadAllSongInHistoryCoroutine(private val viewModel: HistoryViewModel, continuation: Continuation<*>? = null) : SuspendBlock() {
    override suspend fun run() = loadAllSongInHistory()

    suspend fun loadAllSongInHistory() {
        viewModel.historyResult.postValue(ResourceData.loading())
        val result = viewModel.historyRepository.getAllHistory()
        // A new list replaces historyItems rather than clearing it, so a list posted earlier stays
        // unchanged.
        viewModel.historyItems = ArrayList()
        viewModel.historyItems.addAll(result)
        viewModel.historyResult.postValue(ResourceData.success(viewModel.historyItems))
    }
}
