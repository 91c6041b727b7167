package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import search.SearchResults

/**
 * Songs recommended for [mediaId] ("TOPCHART" for the chart), kept with the time they were fetched.
 */
@Entity(tableName = "recommend_music")
data class CachedRecommend(
    @JvmField @PrimaryKey @ColumnInfo(name = "media_id") var mediaId: String,
    @JvmField var items: SearchResults,
    @JvmField var timestamp: Long
) {
    // The songs under the name the chart repositories read.
    val results get() = items
}
