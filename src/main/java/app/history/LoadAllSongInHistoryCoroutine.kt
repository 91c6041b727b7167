package app.history

import com.evlavia.player.ui.uihistory.HistoryViewModel

class LoadAllSongInHistoryCoroutine(private val viewModel: HistoryViewModel) {
    suspend fun loadAllSongInHistory() {
        viewModel.historyResult.postValue(ResourceData.loading())
        val result = viewModel.historyRepository.getAllHistory()
        // A new list replaces ITEMS rather than clearing it, so a list posted earlier stays
        // unchanged.
        viewModel.ITEMS = ArrayList()
        viewModel.ITEMS.addAll(result)
        viewModel.historyResult.postValue(ResourceData.success(viewModel.ITEMS))
    }
}
