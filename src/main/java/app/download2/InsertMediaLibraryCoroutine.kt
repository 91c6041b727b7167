/*
 * Handles a finished download. It asks the media scanner to index the file, caches the download's
 * thumbnail and stores the track as an offline Album row. It then rewrites the matching playlist,
 * history and now-playing rows to point at the local path. The scan callback and the final
 * EventBus post notify listeners. The database steps run only when the file exists and a download
 * record with the task id is found.
 */
package app.download2

import android.media.MediaScannerConnection
import com.evlavia.player.application.MiMiApplication
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import download.ProgressKey
import app.model.wrapper.ItemHolder
import image.ImageLoader
import image.StoragePaths as ImagePaths
import org.greenrobot.eventbus.EventBus
import playback.database.entity.Album
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import java.io.File

suspend fun insertMediaLibrary(task: DownloadTask) {
    val file = File(task.path)
    // The scan is asynchronous, and its callback posts the progress key even when the checks below
    // return early.
    MediaScannerConnection.scanFile(MiMiApplication.appContext, arrayOf(task.path), null) { _, _ ->
        EventBus.getDefault().post(ProgressKey(task.id.toLong()))
    }
    if (!file.exists()) return
    val downloadObj = AppDatabase.getInstance().dao().getDownloadById(task.id) ?: return
    // The millisecond timestamp suffix makes the cached image file name vary from call to call.
    val imageFile = File(ImagePaths.cacheDir + File.separator + "image_file" + System.currentTimeMillis())
    val thumbnailSaved = ImageLoader.saveBitmapToCache(MiMiApplication.appContext, downloadObj.thumbnail, imageFile)
    // An empty path stands in the Album row when the thumbnail could not be saved.
    val imagePath = if (thumbnailSaved) imageFile.absolutePath else ""
    val albumObj = Album(task.path, downloadObj.artist, downloadObj.name, imagePath, downloadObj.mediaId)
    AppDatabase.getInstance().dao().insertOfflineCache(albumObj)
    // When there is no saved thumbnail, the updates pass only path, id and flags. The else branch
    // also passes the cached image path to the thumbnail variants.
    if (!thumbnailSaved) {
        AppDatabase.getInstance().dao().updatePlaylistSongSource(task.path, -1, downloadObj.mediaId, false)
        AppDatabase.getInstance().dao().updateHistorySongOnlineState(task.path, -1, downloadObj.mediaId, false)
        AppDatabase.getInstance().dao().updateNowPlayingOnlineState(task.path, -1, downloadObj.mediaId, false)
    } else {
        AppDatabase.getInstance().dao().updatePlaylistSongThumbnail(task.path, -1, imagePath, false, downloadObj.mediaId)
        AppDatabase.getInstance().dao().updateHistorySongSource(task.path, -1, imagePath, false, downloadObj.mediaId)
        AppDatabase.getInstance().dao().updateNowPlayingThumbnail(task.path, -1, imagePath, false, downloadObj.mediaId)
    }
    // Listeners receive the same Album instance that was inserted into the offline cache.
    EventBus.getDefault().post(ItemHolder(albumObj))
}
