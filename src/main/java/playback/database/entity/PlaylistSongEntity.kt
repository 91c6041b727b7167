package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song in a playlist; [trackNumber] is its position there.
 */
@Entity(tableName = "song_playlist")
data class PlaylistSongEntity(
    @JvmField @ColumnInfo(name = "playlist_id") var idPlaylist: Int,
    @JvmField @ColumnInfo(name = "media_id") var idSong: String,
    @JvmField var trackNumber: Int,
    @JvmField var artistsName: String,
    @JvmField var albumName: String,
    @JvmField var title: String,
    @JvmField var source: String,
    @JvmField @ColumnInfo(name = "thumbnail") var imageUrl: String,
    @JvmField var isOnline: Boolean,
    @JvmField var timeInMilis: Long,
    @JvmField var dateAdded: Long,
    @JvmField var activeDate: Long,
    @JvmField @ColumnInfo(name = "expired_time") var expiredTime: Long = 0,
    @JvmField @PrimaryKey(autoGenerate = true) var id: Int = 0
)
