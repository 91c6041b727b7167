/*
 * Reloads the unfinished downloads and checks each item flagged as downloading. Any whose task
 * status is -2, -1 or 0 is marked PAUSE and saved. The whole list is then posted to
 * downloadingResult as a success.
 */
package app.download

import app.util2.toDBModel
import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel
import downloadmanager.PlaybackStatus
import app.resource.ResourceData
import com.liulishuo.filedownloader.BaseDownloadTask.IRunningTask as TaskItem
import com.liulishuo.filedownloader.DownloadTask
import com.liulishuo.filedownloader.FileDownloadList
import com.liulishuo.filedownloader.FileDownloadServiceProxy

class RefreshDataCoroutine(private val model: DownloadingViewModel) {
    suspend fun refreshData() {
        val data = model.downloadingRepository.getAllDownloadingItem()

        data.filter { it.isDownloading }.forEach {
            val task: TaskItem? = FileDownloadList.getImpl().get(it.id)
            // A task found in the in-process list gives its status directly; otherwise the status
            // is asked from the download service proxy.
            val status: Byte = if (task == null) {
                FileDownloadServiceProxy.getImpl().getStatus(it.id)
            } else {
                (task.origin as DownloadTask).status
            }
            // Items whose task reports one of these statuses are marked as paused
            if (status.toInt() == -2 || status.toInt() == -1 || status.toInt() == 0) {
                // The item is changed in place, so the list posted at the end already shows PAUSE.
                it.status = PlaybackStatus.PAUSE
                model.downloadingRepository.database.dao().insertDownloading(it.toDBModel()) // Lưu cập nhật vào DB
            }
        }

        // Cập nhật kết quả
        model.downloadingResult.postValue(ResourceData.success(data))
    }
}
