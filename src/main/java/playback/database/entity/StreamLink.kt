package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stream url found for an online song ([sourceId]), usable until [expiredTime] (ms).
 */
@Entity(tableName = "stream_link")
data class StreamLink(
    @JvmField @PrimaryKey @ColumnInfo(name = "media_id") var sourceId: String,
    @JvmField var url: String,
    @JvmField @ColumnInfo(name = "expired_time") var expiredTime: Long
) {
    fun isExpired() = System.currentTimeMillis() >= expiredTime
}
