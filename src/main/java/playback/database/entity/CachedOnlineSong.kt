package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A resolved stream url of an online song; [timestamp] is in seconds (AppDatabase.findFromCache).
 */
@Entity(tableName = "cache_song_online")
data class CachedOnlineSong(
    @JvmField @PrimaryKey @ColumnInfo(name = "media_id") var mediaId: String,
    @JvmField var url: String,
    @JvmField var timestamp: Long
)
