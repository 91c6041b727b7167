package playback.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A playlist with its songs.
 */
data class PlaylistResponse(
    @JvmField @Embedded var playlist: PlaylistEntity,
    @JvmField @Relation(parentColumn = "id", entityColumn = "playlist_id") var songs: List<PlaylistSongEntity>
)
