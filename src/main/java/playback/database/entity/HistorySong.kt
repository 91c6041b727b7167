/*
 * Room entity for the history_song table, keyed by media_id, so a REPLACE insert for the same song
 * overwrites its one row. Several properties map to other column names (source, thumbnail,
 * expired_time, timestamp), which the DAO's update queries use.
 */
package playback.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.music.library.Song

/**
 * A played song; one row a song, [timeStamp] the last time it played.
 */
@Entity(tableName = "history_song")
data class HistorySong(
    @JvmField @PrimaryKey @ColumnInfo(name = "media_id") var songId: String,
    @JvmField var playlistId: Int,
    @JvmField var title: String,
    @JvmField var subtitle: String,
    @JvmField var artist: String,
    @JvmField @ColumnInfo(name = "source") var mediaUri: String,
    @JvmField @ColumnInfo(name = "thumbnail") var artUri: String,
    @JvmField var isOnline: Boolean,
    @JvmField var duration: Long,
    @JvmField @ColumnInfo(name = "expired_time") var validUntil: Long,
    @JvmField @ColumnInfo(name = "timestamp") var timeStamp: Long
) {
    /**
     * Maps the row onto a Song: subtitle becomes albumName, validUntil becomes expiredTime and
     * timeStamp becomes dateAdded. playlistId is not carried over.
     */
    fun toSong() = Song(
        mediaId = songId, title = title, artistsName = artist, albumName = subtitle, imageUrl = artUri,
        source = mediaUri, isOnline = isOnline, duration = duration, expiredTime = validUntil, dateAdded = timeStamp
    )
}
