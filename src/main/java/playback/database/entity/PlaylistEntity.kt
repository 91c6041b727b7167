package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist")
data class PlaylistEntity(
    @JvmField @PrimaryKey(autoGenerate = true) var id: Int,
    @JvmField var name: String,
    @JvmField var description: String,
    @JvmField var thumbnail: String,
    @JvmField @ColumnInfo(name = "date_modify") var createdAt: Long
) {
    // Playlists are listed by date_modify, so it is also their position in the list.
    var position: Long
        get() = createdAt
        set(value) { createdAt = value }
}
