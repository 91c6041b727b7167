/*
 * Wraps one reload of the downloaded list as a SuspendBlock. run creates a fresh
 * LoadAllSongInDeviceContinuation for the view model on each call and awaits its invokeSuspend.
 */
package download.list

import app.extensions.SuspendBlock
import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel
import kotlin.coroutines.Continuation

/** Reloads the downloaded songs through LoadAllSongInDeviceContinuation. */
class LoadDownloadedCoroutine(private val model: DownloadedViewModel, continuation: Continuation<*>?) : SuspendBlock() {
    override suspend fun run() {
        LoadAllSongInDeviceContinuation(model).invokeSuspend()
    }
}
