package app.music.library

import android.os.Parcel
import android.os.Parcelable

/**
 * A song as the lists, the queue and the player see it: from the device, a playlist, the history or
 * an online search. [source] is a file path or an http link, [imageUrl] its artwork.
 */
class Song(
    var id: Long = 0,
    var mediaId: String = "",
    var title: String = "",
    var artistsName: String? = "",
    var albumName: String? = "",
    var imageUrl: String = "",
    var source: String = "",
    var isOnline: Boolean = false,
    var duration: Long = 0,
    var expiredTime: Long = 0,
    var trackNumber: Int = -1,
    var dateModified: Long = -1,
    var dateAdded: Long = 0,
    var timestamp: Long = 0,
    var isSelected: Boolean = false,
    inPlaylist: Boolean = false
) : Parcelable, app.nowplaying.adapter.ItemRef {

    // The same values under the names the callers read them by.
    val songId get() = mediaId
    val sourceId get() = mediaId
    val sourceType get() = isOnline
    val artist get() = artistsName
    val author get() = artistsName
    val owner get() = artistsName
    val album get() = albumName
    val path get() = source
    val data get() = source
    val uri get() = source
    val filePath get() = source
    val shareUrl get() = source
    val shareText get() = source
    val thumbnail get() = imageUrl
    val thumbnailUrl get() = imageUrl
    val artwork get() = imageUrl
    val addedAt get() = dateAdded
    var isChecked
        get() = isSelected
        set(value) { isSelected = value }
    // A song of the playlist being edited: the add-songs rows show it as selected, a tap removes it.
    var inPlaylist
        get() = isSelected
        set(value) { isSelected = value }

    init {
        if (inPlaylist) isSelected = true
    }
    val albumTitle get() = albumName

    /** MediaStore album id of a device song; -1 when unknown. */
    var albumId: Long = -1

    override fun toString() = "Song(id=$id, mediaId=$mediaId, title=$title, source=$source)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(mediaId)
        dest.writeString(title)
        dest.writeString(artistsName)
        dest.writeString(albumName)
        dest.writeString(imageUrl)
        dest.writeString(source)
        dest.writeInt(if (isOnline) 1 else 0)
        dest.writeLong(duration)
        dest.writeLong(expiredTime)
        dest.writeInt(trackNumber)
        dest.writeLong(dateModified)
        dest.writeLong(dateAdded)
        dest.writeLong(timestamp)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (inPlaylist) 1 else 0)
        dest.writeLong(albumId)
    }

    companion object {
        @JvmField
        val EMPTY = Song()

        /** Id of the "all songs" row that ends a short list. */
        const val ID_SHOW_MORE_SONG = "ID_SHOW_MORE_SONG"

        /** The row that opens the full list (the adapters show it as "show more"). */
        @JvmStatic
        fun allSongItem() = Song(mediaId = ID_SHOW_MORE_SONG)

        /**
         * A device song from its MediaStore row: [artPath] is the file in MediaStore, [path] the
         * file a download cached for it (empty when none); the song plays the one and shows the
         * other's embedded art.
         */
        @JvmStatic
        fun create(
            id: String, title: String, artistName: String, artPath: String, path: String,
            author: String, duration: Long, albumId: Long, albumName: String?
        ) = Song(
            id = id.toLongOrNull() ?: 0, mediaId = id, title = title, artistsName = artistName.ifEmpty { author },
            albumName = albumName, imageUrl = artPath, source = path.ifEmpty { artPath }, duration = duration
        ).also { it.albumId = albumId }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            override fun createFromParcel(parcel: Parcel) = Song(
                parcel.readLong(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString(), parcel.readString(),
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() == 1, parcel.readLong(),
                parcel.readLong(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readLong(),
                parcel.readInt() == 1, parcel.readInt() == 1
            ).apply { albumId = parcel.readLong() }

            override fun newArray(size: Int) = arrayOfNulls<Song>(size)
        }
    }
}
