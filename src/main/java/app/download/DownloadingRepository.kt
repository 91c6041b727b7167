/*
 * Reads every stored download whose status is not COMPLETED and turns each row into a DownloadItem
 * for the in-progress list.
 */
package app.download

import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import download.DownloadItem
import downloadmanager.PlaybackStatus

class DownloadingRepository(database: AppDatabase) : BaseRepository(database) {
    suspend fun getAllDownloadingItem(): List<DownloadItem> {
        return database.dao().getDownloadsExcludingStatus(PlaybackStatus.COMPLETED).map{
            // Arguments are positional, so their order must match DownloadItem's constructor;
            // speed is set afterwards from the row's chunkSize.
            DownloadItem(
                it.id,
                it.source,
                it.mediaId,
                it.name,
                it.thumbnail,
                it.artist,
                it.status,
                it.totalBytes,
                it.downloadedBytes,
                it.startedAt,
                it.updatedAt,
                it.priority
            ).apply { speed = it.chunkSize }
        }
    }
}
