package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import downloadmanager.PlaybackStatus

/**
 * One download; rows are listed in the order they were queued ([priority]).
 */
@Entity(tableName = "downloading")
data class SongEntity(
    @JvmField @PrimaryKey @ColumnInfo(name = "download_id") var id: Int,
    @JvmField @ColumnInfo(name = "media_id") var mediaId: String,
    @JvmField var source: String,
    @JvmField var artist: String,
    @JvmField var name: String,
    @JvmField var thumbnail: String,
    @JvmField var status: PlaybackStatus,
    @JvmField var totalBytes: Long,
    @JvmField var downloadedBytes: Long,
    @JvmField var startedAt: Long,
    @JvmField var updatedAt: Long,
    @JvmField @ColumnInfo(name = "time_download") var priority: Long
) {
    /** Download speed in KB/s as the downloader last reported it (the service calls it chunkSize). */
    @JvmField var chunkSize: Long = 0
}
