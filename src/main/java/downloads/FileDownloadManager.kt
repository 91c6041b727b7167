package downloads

import app.util2.toValidFileName
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import download.DownloadItem
import image.StoragePaths
import java.io.File

/**
 * The app's side of FileDownloader: songs are saved with [fileSuffix] in the download folder;
 * starting, pausing and resuming go through FileDownloader.
 */
class FileDownloadManager private constructor() {
    val fileSuffix = ".mp3"
    val extension get() = fileSuffix

    /** Starts every task enqueued with this listener. */
    fun registerListener(listener: FileDownloadListener) = FileDownloader.getImpl().start(listener, false)

    fun cancelTask(id: Int) = FileDownloader.getImpl().pause(id)

    /**
     * Enqueues the items again at the same url and path, so they keep their ids and go on from the
     * bytes already saved, and starts them.
     */
    fun addDownloadTask(items: List<DownloadItem>, listener: FileDownloadListener) {
        items.forEach {
            FileDownloader.getImpl().create(it.source)
                .setPath(StoragePaths.directory + File.separator + it.fileName.toValidFileName() + fileSuffix)
                .setListener(listener)
                .setCallbackProgressMinInterval(1500)
                .setMinIntervalUpdateSpeed(2000)
                .asInQueueTask().enqueue()
        }
        registerListener(listener)
    }

    companion object {
        private val instance = FileDownloadManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
