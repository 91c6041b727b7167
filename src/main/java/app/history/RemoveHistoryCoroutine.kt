package app.history

import app.music.library.Song
import com.evlavia.player.ui.uihistory.HistoryViewModel
import playback.database.entity.HistorySong
class RemoveHistoryCoroutine(private val viewModel: HistoryViewModel, private val item: Song) {
    suspend fun remove() {
        // Nothing is posted here, so observers of historyResult only see the removal on a later
        // post.
        viewModel.ITEMS.remove(item)
        // The row is written again with workId -1 and the current time. A null artist or thumbnail
        // is stored as an empty string.
        viewModel.historyRepository.database.dao().insertHistory(
            HistorySong(
                id = item.mediaId,
                workId = -1,
                title = item.title,
                album = item.artist ?: "",
                albumArt = item.thumbnail ?: "",
                source = item.source,
                artist = item.album,
                isOnline = item.isOnline,
                duration = item.duration,
                position = item.position,
                addedAt = System.currentTimeMillis()
            )
        )
    }
}
