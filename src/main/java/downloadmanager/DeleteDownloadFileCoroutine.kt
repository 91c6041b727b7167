/*
 * Deletes a batch of downloads one by one. Each item's database row is removed and an empty
 * DownloadWrapper is posted on the EventBus. Then its download task is paused and, if the task
 * data clears, its temporary and final files are removed from disk.
 */
package downloadmanager

import app.util2.toDBModel
import app.util2.toValidFileName
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import download.DownloadItem
import download.DownloadWrapper
import com.liulishuo.filedownloader.FileDownloadServiceProxy
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import downloads.FileDownloadManager
import image.StoragePaths as ImageStorage
import org.greenrobot.eventbus.EventBus
import java.io.File

class DeleteDownloadFileCoroutine(
    private val fileDownloadManager: FileDownloadManager,
    private val downloadFiles: ArrayList<DownloadItem>
) {

    suspend fun execute() {
        var downloadFile: DownloadItem
        downloadFiles.iterator()
            .apply {
                while (hasNext()) {
                    downloadFile = next()
                    // The row removal and the event come first, so an item whose task data cannot
                    // be cleared is gone from the database while its files stay on disk.
                    AppDatabase.getInstance().dao().deleteDownloading(downloadFile.toDBModel())
                    EventBus.getDefault().post(DownloadWrapper(null))
                    downloadFile.doDelete(fileDownloadManager)
                }
            }
    }

    private fun DownloadItem.doDelete(fileDownloadManager: FileDownloadManager) {
        val taskId = id
        // The path is the image storage directory, the sanitised file name and the manager's
        // extension. Nothing is removed unless a file exists at exactly this path or its temp
        // form.
        val filePath =
            "${ImageStorage.directory}${File.separator}${fileName.toValidFileName()}" +
                    fileDownloadManager.extension
        // The running task is stopped even when the files are kept.
        FileDownloader.getImpl().pause(taskId)
        // Files are only removed once the task data could be cleared
        if (!FileDownloadServiceProxy.getImpl().clearTaskData(taskId)) return
        // Both the temp-path copy and the plain path are removed. Either may be missing.
        val cacheFile = File(FileDownloadUtils.getTempPath(filePath))
        if (cacheFile.exists())
            cacheFile.delete()
        val deleteFile = File(filePath)
        if (deleteFile.exists())
            deleteFile.delete()
    }
}
