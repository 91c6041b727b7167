package app.download

import app.repository.BaseRepository
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import download.DownloadItem
import downloadmanager.PlaybackStatus

class DownloadingRepository(database: AppDatabase) : BaseRepository(database) {
    suspend fun getAllDownloadingItem(): List<DownloadItem> {
        // Every download whose status is not COMPLETED is copied field by field into a
        // DownloadItem. An empty table gives an empty list.
        return database.dao().getDownloadsExcludingStatus(PlaybackStatus.COMPLETED).map{
            DownloadItem(
                id = it.id,
                title = it.title,
                album = it.album,
                albumArt = it.albumArt,
                playbackUrl = it.playbackUrl,
                source = it.source,
                status = it.status,
                position = it.position,
                duration = it.duration,
                mediaType = it.mediaType,
                addedAt = it.addedAt,
                updatedAt = it.updatedAt
            )
        }
    }
}
