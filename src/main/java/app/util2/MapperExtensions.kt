package app.util2

import app.music.library.Song
import app.playlist.PlaylistInfo
import playback.database.entity.MediaEntity
import playback.database.entity.PlaylistEntity
import search.SearchItem
import java.util.Calendar

// The Java mappers and formatters of this package in the Kotlin forms their Kotlin callers use.

fun MediaEntity.toSongUI(): Song = SongMapper.toSongUI(this)

fun Song.toNowPlaying(playWhenReady: Boolean = false): MediaEntity = SongMapper.toNowPlaying(this, playWhenReady)

fun PlaylistInfo.toDBModel(): PlaylistEntity = DatabaseMappers.toDBModel(this)

fun PlaylistEntity.toUIModel(): PlaylistInfo = DatabaseMappers.toUIModel(this)

fun String.toValidFileName(): String = FormatUtilsKt.toValidFileName(this)

fun Calendar.formatDate(pattern: String): String = FormatUtilsKt.formatDate(this, pattern)

fun formatDuration(millis: Long): String = FormatUtilsKt.formatDuration(millis)

fun formatProgress(downloaded: Long, total: Long): String = FormatUtilsKt.formatProgress(downloaded, total)

fun minutesToMillis(minutes: Long): Long = FormatUtilsKt.minutesToMillis(minutes)

fun mapRemoteToSong(item: SearchItem): Song = item.mapToSong()
