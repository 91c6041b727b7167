/*
 * Wraps the Java mappers and formatters as Kotlin extension and top-level functions, and adds its
 * own conversions between a Song, the MediaMetadataCompat the media session carries, and
 * ExoPlayer's MediaItem. A song becomes metadata through toMediaMetadata and comes back through
 * toSong. The metadata becomes a playable item through toMediaItem. All three read or write the
 * same private keys, so the now-playing id, online flag and expiry come back unchanged after a
 * song goes to metadata and back. The delegating functions add only Kotlin default arguments on
 * top of the Java calls.
 */
package app.util2

import android.support.v4.media.MediaMetadataCompat
import app.music.library.Song
import app.playlist.PlaylistInfo
import playback.database.entity.MediaEntity
import playback.database.entity.PlaylistEntity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import queue.NowPlayingTag
import search.SearchItem
import java.util.Calendar

// The Java mappers and formatters of this package in the Kotlin forms their Kotlin callers use.

fun MediaEntity.toSongUI(): Song = SongMapper.toSongUI(this)

/**
 * The false default is supplied here, so SongMapper.toNowPlaying itself always receives both
 * arguments.
 */
fun Song.toNowPlaying(playWhenReady: Boolean = false): MediaEntity = SongMapper.toNowPlaying(this, playWhenReady)

/** The songs as now-playing rows in list order; see SongMapper.toNowPlaying$default. */
@Suppress("UNCHECKED_CAST")
fun List<Song>.toNowPlayingList(shuffle: Boolean = false): List<MediaEntity> =
    SongMapper.`toNowPlaying$default`(this, shuffle, 0) as List<MediaEntity>

fun PlaylistInfo.toDBModel(): PlaylistEntity = DatabaseMappers.toDBModel(this)

fun PlaylistEntity.toUIModel(): PlaylistInfo = DatabaseMappers.toUIModel(this)

fun String.toValidFileName(): String = FormatUtilsKt.toValidFileName(this)

fun Calendar.formatDate(pattern: String): String = FormatUtilsKt.formatDate(this, pattern)

fun formatDuration(millis: Long): String = FormatUtilsKt.formatDuration(millis)

fun formatProgress(downloaded: Long, total: Long): String = FormatUtilsKt.formatProgress(downloaded, total)

fun minutesToMillis(minutes: Long): Long = FormatUtilsKt.minutesToMillis(minutes)

/**
 * Unlike the functions around it, this calls the SearchItem's own mapToSong instead of a mapper
 * object.
 */
fun mapRemoteToSong(item: SearchItem): Song = item.mapToSong()

// Between songs, the player's metadata and ExoPlayer's items. The now-playing row id, the online
// flag and the link's expiry travel as the extra longs the service reads.
private const val KEY_NOWPLAYING_ID = "android.media.metadata.METADATA_KEY_NOWPLAYING_ID"
/**
 * The metadata holds only longs for these extras, so the flag is written as 1 or 0, and toSong
 * treats only 1 as online.
 */
private const val KEY_IS_ONLINE = "android.media.metadata.METADATA_KEY_IS_ONLINE"
private const val KEY_EXPIRED_TIME = "android.media.metadata.METADATA_KEY_EXPIRED_TIME"

/**
 * Null artist and album names become empty strings. The artist fills both the artist and
 * display-subtitle keys, and the title fills both title keys. mediaId, source and imageUrl go in
 * as they are.
 */
fun Song.toMediaMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistsName ?: "")
    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artistsName ?: "")
    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName ?: "")
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, source)
    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUrl)
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
    .putLong(KEY_NOWPLAYING_ID, id)
    .putLong(KEY_IS_ONLINE, if (isOnline) 1L else 0L)
    .putLong(KEY_EXPIRED_TIME, expiredTime)
    .build()

/**
 * Reads back what toMediaMetadata wrote: artistsName comes from the display subtitle, not the
 * artist key, and every missing string becomes empty. getLong gives 0 for an absent key, so
 * metadata without the extra keys yields id 0, offline and expiry 0.
 */
fun MediaMetadataCompat.toSong(): Song = Song(
    id = getLong(KEY_NOWPLAYING_ID),
    mediaId = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "",
    title = getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "",
    artistsName = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE) ?: "",
    albumName = getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: "",
    imageUrl = getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: "",
    source = getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "",
    isOnline = getLong(KEY_IS_ONLINE) == 1L,
    duration = getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
    expiredTime = getLong(KEY_EXPIRED_TIME)
)

/**
 * The NowPlayingTag carries the now-playing id together with this whole metadata object, so a
 * reader of the item's tag gets both. Only the id and uri default to empty strings; the title and
 * artist copied into ExoPlayer's MediaMetadata stay null when absent.
 */
fun MediaMetadataCompat.toMediaItem(): MediaItem = MediaItem.Builder()
    .setMediaId(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "")
    .setUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "")
    .setTag(NowPlayingTag(getLong(KEY_NOWPLAYING_ID), this))
    .setMediaMetadata(
        MediaMetadata.Builder()
            .setTitle(getString(MediaMetadataCompat.METADATA_KEY_TITLE))
            .setArtist(getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
            .build()
    )
    .build()
