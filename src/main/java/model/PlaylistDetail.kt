package model

import app.music.library.Song
import app.playlist.PlaylistInfo

/**
 * A playlist with its songs, as the playlist screen shows them.
 */
class PlaylistDetail(
    @JvmField val info: PlaylistInfo,
    @JvmField val songs: ArrayList<Song>
) {
    // The playlist under the name the screen reads it by.
    @JvmField
    val album: PlaylistInfo = info
}
