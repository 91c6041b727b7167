package app.history

import app.music.library.Song
import com.evlavia.player.ui.uihistory.HistoryViewModel
import playback.database.entity.HistorySong
import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
class RemoveHistoryCoroutine(private val viewModel: HistoryViewModel, private val item: Song, continuation: Continuation<*>? = null) : SuspendBlock() {
    override suspend fun run() = remove()

    suspend fun remove() {
        // Nothing is posted here, so observers of historyResult only see the removal on a later
        // post.
        viewModel.historyItems.remove(item)
        // The row is deleted by its media id (the key); the other values only fill the entity. A
        // null artist or album is taken as an empty string.
        viewModel.historyRepository.database.dao().deleteHistorySong(
            HistorySong(
                songId = item.mediaId,
                playlistId = -1,
                title = item.title,
                subtitle = item.artist ?: "",
                artUri = item.thumbnail ?: "",
                mediaUri = item.source,
                artist = item.album ?: "",
                isOnline = item.isOnline,
                duration = item.duration,
                validUntil = item.expiredTime,
                timeStamp = System.currentTimeMillis()
            )
        )
    }
}
