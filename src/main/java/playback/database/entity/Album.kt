/*
 * Room entity for one offline file, keyed by its path. When no media id is given, mediaId defaults
 * to that same path.
 */
package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached media-library info of one offline file.
 */
@Entity(tableName = "cache_info_offline")
data class Album(
    @JvmField @PrimaryKey @ColumnInfo(name = "media_path") var path: String,
    @JvmField var artist: String,
    @JvmField var name: String,
    @JvmField var imagePath: String,
    @JvmField @ColumnInfo(name = "media_id") var mediaId: String = path
) {
    /**
     * Getter-only alias of imagePath with no backing field, so it adds no column.
     */
    val thumbnailPath get() = imagePath
}
