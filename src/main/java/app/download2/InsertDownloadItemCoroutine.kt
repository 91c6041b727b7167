/*
 * Records a newly started download in the database, then either stops the download service or
 * keeps it in the foreground, depending on the status count the DAO returns. It ends by announcing
 * the new item on the EventBus.
 */
package app.download2

import com.evlavia.player.R
import com.evlavia.player.basemodules.appdatabase.AppDatabase
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService
import download.DownloadWrapper
import download.MediaInfoTransport
import downloadmanager.DownloadNotificationHelper
import org.greenrobot.eventbus.EventBus
import app.extensions.CoroutineLauncher
import app.util2.toDownloadItemDB

/**
 * Stops the service when countDownloadsByStatus() returns 0. Otherwise a launched coroutine promotes
 * it to the foreground with notification id 99.
 */
suspend fun DownloadService.insertDownloadItem(taskInfo: MediaInfoTransport, taskId: Int){
    val taskDbObj = taskInfo.toDownloadItemDB(taskId, System.currentTimeMillis())
    AppDatabase.getInstance().dao().insertDownloading(taskInfo.toDownloadItemDB(taskId, System.currentTimeMillis()))
    // The count is taken after the insert, so it reflects the database with the row written just
    // above.
    val insertPlaylist = AppDatabase.getInstance().dao().countDownloadsByStatus()
    if (insertPlaylist == 0){
        stopSelf()
    }else {
        // Foreground promotion runs in a separately launched coroutine, so this function does not
        // wait for it before posting the event below.
        CoroutineLauncher.launch {
            val notificationHelper = DownloadNotificationHelper(this@insertDownloadItem)
            val notificationBuilder = notificationHelper.buildDownloadNotification(
                getString(R.string.notification_title),
                getString(com.evlavia.player.R.string.notification_body_downloading)
            )
            startForeground(99, notificationBuilder.build())
        }
    }

    // Posted on both branches, including after stopSelf, so subscribers hear of the item whether
    // or not the service keeps running.
    EventBus.getDefault().post(DownloadWrapper(taskDbObj))
}
