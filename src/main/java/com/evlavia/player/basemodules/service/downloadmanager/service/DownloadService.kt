/*
 * Runs download work that is driven by start intents, each carrying an int action plus parcelable
 * lists. RUNNING resolves each MediaInfoTransport to a URL, enqueues a FileDownloader task into
 * the image storage directory and records the item under the returned task id. PAUSE, RESUME and
 * DELETE hand the DownloadItem list to FileDownloadManager. The shared listener turns library
 * callbacks into notifications and into calls to updateDownloadItem. updateDownloadItem stores the
 * new state in the row with that task id and posts it on EventBus. It then stops the service once
 * countDownloadsByStatus() returns 0, and otherwise keeps the service in the foreground.
 */
package com.evlavia.player.basemodules.service.downloadmanager.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Patterns
import androidx.core.app.NotificationManagerCompat
import com.evlavia.player.R
import downloadmanager.DeleteDownloadFileCoroutine
import app.download2.insertDownloadItem
import app.download2.insertMediaLibrary
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import download.DownloadItem
import download.DownloadWrapper
import download.MediaInfoTransport
import com.liulishuo.filedownloader.FileDownloadLargeFileListener as DownloadListener
import downloadmanager.DownloadNotificationHelper
import com.liulishuo.filedownloader.FileDownloader
import downloads.FileDownloadManager
import downloadmanager.PlaybackStatus
import image.StoragePaths as ImageStorage
import org.greenrobot.eventbus.EventBus
import recommend.MusicRecommender
import app.extensions.CoroutineLauncher
import app.extensions.isNetworkAvailable
import app.util2.formatProgress
import app.util2.toValidFileName
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import com.liulishuo.filedownloader.DownloadTask as FileDownloadTask
import java.io.File

class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or missing extra gives -1, which matches no branch, so the service only
        // returns START_STICKY.
        val action = intent?.getIntExtra(EXTRA_ACTION, -1) ?: -1
        // Defaults to an empty list, so PAUSE, RESUME and DELETE do nothing when the extra is
        // absent.
        val downloads = intent?.getParcelableArrayListExtra<DownloadItem>(EXTRA_DOWNLOAD_INFO) ?: arrayListOf()
        when (action) {
            ACTION_RUNNING -> {
                val mediaInfos = intent?.getParcelableArrayListExtra<MediaInfoTransport>(EXTRA_MEDIA_INFO)
                    ?: arrayListOf()
                // An empty list is skipped whole, so the listener is only registered with the
                // manager when at least one media info arrives.
                mediaInfos.takeIf { it.isNotEmpty() }?.let {
                    CoroutineLauncher.launch {
                        val recommender = MusicRecommender()
                        it.forEach { info ->
                            val link = if (Patterns.WEB_URL.matcher(info.source!!).matches()) info.source
                            else ((AppDatabase.getInstance().findFromCache(info.mediaId))?.url
                                ?: recommender.getCacheRecommend(info.mediaId))

                            link?.let { url ->
                                val manager = FileDownloadManager.getInstance()
                                val task =
                                    FileDownloader.getImpl().create(url).apply {
                                        // Path is directory + separator + sanitized name + manager
                                        // suffix, e.g. "/dir" and "song" give "/dir/song" followed
                                        // by fileSuffix.
                                        setPath(
                                            ImageStorage.directory + File.separator + info.name.toValidFileName() + manager.fileSuffix
                                        )
                                        // Without forced re-download, the library may treat an
                                        // already finished file at the same path as done rather
                                        // than fetching it again.
                                        setForceReDownload(false)
                                        setListener(this@DownloadService.listener)
                                        // Progress callbacks come at most every 1500 ms per task,
                                        // which bounds notification updates and database writes.
                                        setCallbackProgressMinInterval(1500)
                                        setMinIntervalUpdateSpeed(2000)
                                    }

                                // The id returned here is the same one task.id() reports in every
                                // callback. It is the key for the database row and for the
                                // per-task notification.
                                val id = task.asInQueueTask().enqueue()

                                // The resolved URL replaces source before insertion, so the stored
                                // item holds the link that was actually downloaded.
                                info.source = url
                                CoroutineLauncher.launch {
                                    insertDownloadItem(info, id)
                                }
                            }
                        }
                        FileDownloadManager.getInstance().registerListener(this@DownloadService.listener)
                    }
                }
            }

            ACTION_PAUSE -> downloads.map { it.id }.forEach {
                FileDownloadManager.getInstance().cancelTask(it)
            }

            ACTION_RESUME -> FileDownloadManager.getInstance().addDownloadTask(
                downloads,
                this.listener
            )

            ACTION_DELETE -> {
                val manager = FileDownloadManager.getInstance()
                CoroutineLauncher.launch {
                    DeleteDownloadFileCoroutine(manager, downloads).execute()
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; it then
        // receives a null intent, which falls into the -1 case.
        return Service.START_STICKY
    }

    /**
     * Every callback casts to FileDownloadTask to reach id, chunkSize and filename, then maps the
     * event to a PlaybackStatus.
     */
    val listener: DownloadListener = object : DownloadListener() {
        override fun connected(
            task: DownloadTask,
            responseBody: String?,
            resume: Boolean,
            downloadedBytes: Long,
            totalBytes: Long,
        ) {
            // Callbacks always receive the concrete task type
            task as FileDownloadTask
            // Only connected passes updatedAt, so the row's timestamp changes when a connection is
            // made, not on every progress tick.
            updateDownloadItem(
                task.id(),
                PlaybackStatus.DOWNLOADING,
                totalBytes,
                downloadedBytes,
                task.chunkSize,
                System.currentTimeMillis()
            )
        }

        override fun progress(
            task: DownloadTask,
            downloadedBytes: Long,
            totalBytes: Long,
        ) {
            task as FileDownloadTask
            updateDownloadItem(
                task.id(),
                PlaybackStatus.DOWNLOADING,
                totalBytes,
                downloadedBytes,
                task.chunkSize
            )

            val progressText = formatProgress(downloadedBytes, totalBytes)
            // Guarding totalBytes <= 0 avoids dividing by zero. For example, 25 of 200 bytes gives
            // 12. A value of 0 also makes the notification indeterminate.
            val progressInt =
                if (totalBytes <= 0) 0 else ((downloadedBytes.toDouble() / totalBytes) * 100).toInt()

            val download =
                (DownloadNotificationHelper(this@DownloadService))
                    .downloadNotification(
                        progressText,
                        (progressInt == 0),
                        progressInt,
                        task.filename ?: ""
                    )

            // Using the task id as the notification id gives each download one progress notice,
            // which each tick replaces.
            NotificationManagerCompat.from(this@DownloadService).notify(task.id(), download.build())

        }

        override fun blockComplete(task: DownloadTask) {
            task as FileDownloadTask
            val notificationCompleted =
                DownloadNotificationHelper(this@DownloadService).buildDownloadDoneNotification(task.filename,
                    getString(
                        R.string.notification_download_completed
                    )
                )
            // The untagged progress notice is cancelled. The completion notice is posted under tag
            // "Downloader" with the same id, so the two are separate notifications.
            NotificationManagerCompat.from(this@DownloadService).cancel(task.id())
            NotificationManagerCompat.from(this@DownloadService).notify(
                "Downloader",
                task.id(), notificationCompleted.build()
            )
            updateDownloadItem(
                task.id(),
                PlaybackStatus.COMPLETED,
                task.largeFileTotalBytes,
                task.downloadedBytes,
                task.chunkSize
            )
            // Only blockComplete adds the file to the media library; completed just refreshes the
            // notice and the row.
            CoroutineLauncher.launch {
                insertMediaLibrary(task)
            }
        }

        override fun completed(task: DownloadTask) {
            task as FileDownloadTask
            val notificationCompleted =
                DownloadNotificationHelper(this@DownloadService).buildDownloadDoneNotification(task.filename,
                    resources.getString(
                        R.string.notification_download_completed
                    )
                )
            // Tagged "Downloader" with the task id, so this replaces the completion notice from
            // blockComplete.
            NotificationManagerCompat.from(this@DownloadService)
                .notify("Downloader", task.id(), notificationCompleted.build())
            updateDownloadItem(
                task.id(),
                PlaybackStatus.COMPLETED,
                task.largeFileTotalBytes,
                task.downloadedBytes,
                task.chunkSize
            )
        }

        override fun error(task: DownloadTask, throwable: Throwable) {
            task as FileDownloadTask
            // The throwable is not inspected. If a network is still available the failure counts
            // as FAIL_EXPIRED, otherwise as FAIL_NETWORK.
            val status =
                if (this@DownloadService.isNetworkAvailable()) PlaybackStatus.FAIL_EXPIRED else PlaybackStatus.FAIL_NETWORK

            updateDownloadItem(
                task.id(),
                status,
                task.largeFileTotalBytes,
                task.downloadedBytes,
                task.chunkSize
            )
        }

        override fun pending(
            task: DownloadTask,
            downloadedBytes: Long,
            totalBytes: Long,
        ) {
            task as FileDownloadTask
            updateDownloadItem(
                task.id(),
                PlaybackStatus.PENDING,
                totalBytes,
                downloadedBytes,
                task.chunkSize
            )
        }

        override fun paused(task: DownloadTask, downloadedBytes: Long, totalBytes: Long) {
            task as FileDownloadTask
            // Pausing clears the progress notice and stores the task's own byte counters rather
            // than the callback arguments.
            NotificationManagerCompat.from(this@DownloadService).cancel(task.id())
            updateDownloadItem(
                task.id(),
                PlaybackStatus.PAUSE,
                task.largeFileTotalBytes,
                task.downloadedBytes,
                task.chunkSize
            )
        }

        override fun warn(task: DownloadTask) {
        }
    }

    /**
     * Each call runs in its own coroutine. A task id with no row skips the update and the EventBus
     * post, but the remaining-downloads check still runs.
     */
    fun updateDownloadItem(
        taskId: Int,
        status: PlaybackStatus,
        totalBytes: Long,
        downloadedBytes: Long,
        chunkSize: Long,
        updatedAt: Long? = null,
    ) {
        CoroutineLauncher.launch {
            AppDatabase.getInstance().dao()
                .getDownloadById(taskId)
                ?.apply {
                    this.status = status
                    this.totalBytes = totalBytes
                    this.downloadedBytes = downloadedBytes
                    this.chunkSize = chunkSize
                    updatedAt?.let { this.updatedAt = it }
                    AppDatabase.getInstance().dao().insertDownloading(this)
                    EventBus.getDefault().post(DownloadWrapper(this))
                }
            // When the count is zero the service stops itself. Otherwise it re-enters the
            // foreground on the main thread with one shared notification, rebuilt on every update.
            if (AppDatabase.getInstance().dao().countDownloadsByStatus() == 0) stopSelf()
            else {
                CoroutineLauncher.withMain {
                    val progressNotification =
                        DownloadNotificationHelper(this@DownloadService).buildDownloadNotification(
                            resources.getString(R.string.notification_title),
                            resources.getString(R.string.notification_body_downloading)
                        )
                    startForeground(PROGRESS_ID, progressNotification.build())
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra keys: EXTRA_ACTION holds one of the action codes below, and the other two
         * hold parcelable lists.
         */
        const val EXTRA_ACTION = "extra_action"
        const val EXTRA_DOWNLOAD_INFO = "extra_download_info"
        const val EXTRA_MEDIA_INFO = "extra_media_info"

        const val ACTION_RUNNING = 1
        const val ACTION_PAUSE = 2
        const val ACTION_RESUME = 3
        const val ACTION_DELETE = 4

        /**
         * Single fixed id for the foreground notification shared by all downloads.
         */
        private const val PROGRESS_ID = 99
    }
}
