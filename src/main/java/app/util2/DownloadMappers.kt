package app.util2

import download.DownloadItem
import download.MediaInfoTransport
import playback.database.entity.SongEntity

// The download mappers of MappingUtilsKt in the forms their Kotlin callers use.

fun DownloadItem.toDBModel(): SongEntity = MappingUtilsKt.toDBModel(this)

fun MediaInfoTransport.toDownloadItemDB(id: Int, priority: Long): SongEntity =
    MappingUtilsKt.toDownloadItemDB(this, id, priority)
