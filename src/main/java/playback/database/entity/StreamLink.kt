package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stream URL last found for an online song ([sourceId] is its media id), usable until
 * [expiredTime] (ms).
 */
@Entity(tableName = "stream_link")
data class StreamLink(
    @JvmField @PrimaryKey @ColumnInfo(name = "source_id") var sourceId: String,
    @JvmField var url: String,
    @JvmField @ColumnInfo(name = "expired_time") var expiredTime: Long
) {
    fun isExpired() = expiredTime < System.currentTimeMillis()
}
