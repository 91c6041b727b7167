/*
 * Room entity for the now_playing table. The id defaults to 0, which lets Room generate a new key
 * on each insert, so one mediaId can fill several rows.
 */
package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the now-playing queue; the queue is read back ordered by [timestamp].
 */
@Entity(tableName = "now_playing")
data class MediaEntity(
    @JvmField var timestamp: Long,
    @JvmField @ColumnInfo(name = "media_id") var mediaId: String,
    @JvmField var title: String,
    @JvmField var artist: String,
    @JvmField var album: String,
    @JvmField var thumbnail: String,
    @JvmField var source: String,
    @JvmField var isOnline: Boolean,
    @JvmField var duration: Long,
    @JvmField @ColumnInfo(name = "added_at") var addedAt: Long,
    @JvmField @ColumnInfo(name = "expired_time") var expiredTime: Long,
    @JvmField @PrimaryKey(autoGenerate = true) var id: Long = 0
) {
    /**
     * Declared in the class body, so it is still a column but stays out of the data class's
     * equals, copy and toString. It starts at 0.
     */
    @JvmField @ColumnInfo(name = "created_at") var createdAt: Long = 0
    @JvmField @ColumnInfo(name = "updated_at") var updatedAt: Long = 0
}
