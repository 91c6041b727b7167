/*
 * Lets code launch a downloading-list refresh as a SuspendBlock object: run builds a
 * RefreshDataCoroutine for the view model and suspends until its refreshData finishes.
 */
package app.download

import app.extensions.SuspendBlock
import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel
import kotlin.coroutines.Continuation

/** Reloads the downloading list through RefreshDataCoroutine. */
class RefreshDownloadsTask(private val model: DownloadingViewModel, continuation: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() = RefreshDataCoroutine(model).refreshData()
}
