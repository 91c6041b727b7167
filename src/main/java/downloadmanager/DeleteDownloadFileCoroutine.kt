package downloadmanager

import app.util2.toDBModel
import app.util2.toValidFileName
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import download.DownloadItem
import download.DownloadWrapper
import media.encodedPath
import image.ImageStorage
import org.greenrobot.eventbus.EventBus
import downloadcore.DownloadCache
import java.io.File

class DeleteDownloadFileCoroutine(
    private val fileDownloadManager: FileDownloadManager,
    private val downloadFiles: ArrayList<DownloadItem>
) {

    /**
     * For each item the steps run in this order: database row, DownloadWrapper(null) event, task
     * entry, then files.
     */
    suspend fun execute() {
        var downloadFile: DownloadItem
        downloadFiles.iterator()
            .apply {
                while (hasNext()) {
                    downloadFile = next()
                    AppDatabase.getInstance().dao.deleteDownloading(downloadFile.toDBModel())
                    EventBus.getDefault().post(DownloadWrapper(null))
                    downloadFile.doDelete(fileDownloadManager)
                }
            }
    }

    private fun DownloadItem.doDelete(fileDownloadManager: FileDownloadManager) {
        val taskId = id
        // The path is the image storage directory, the sanitized file name, then the manager's
        // extension.
        val filePath =
            "${ImageStorage.directory}${File.separator}${fileName.toValidFileName()}" +
                    fileDownloadManager.extension
        // The task entry is dropped even when the files are kept.
        fileDownloadManager.taskStore.remove(taskId)
        // Files are only removed once the task data could be cleared
        if (!DownloadCache.isCached(taskId)) return
        // Both the encoded-path copy and the plain path are removed. Either may be missing.
        val cacheFile = File(filePath.encodedPath())
        if (cacheFile.exists())
            cacheFile.delete()
        val deleteFile = File(filePath)
        if (deleteFile.exists())
            deleteFile.delete()
    }
}
