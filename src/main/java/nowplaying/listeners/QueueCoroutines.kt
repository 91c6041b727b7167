/*
 * Wraps four queue operations of NowPlayingActivityViewModel as SuspendBlock subclasses that Java
 * code can construct and launch. Each class keeps its arguments in private fields, and its run()
 * passes them unchanged to the matching suspend method of the view model, so all queue logic stays
 * in the view model.
 */
package nowplaying.listeners

import app.extensions.SuspendBlock
import app.music.library.Song
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel
import kotlin.coroutines.Continuation

// The queue's coroutine bodies in the form Java hands them to CoroutineLauncher.launch.

class LoadRecommendSongCoroutine(
    private val viewModel: NowPlayingActivityViewModel,
    private val local: Boolean,
    private val qIdOrQuery: String,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() {
        // The local flag and the id or query are handed over exactly as given.
        viewModel.loadRecommendSong(local, qIdOrQuery)
    }
}

class RemoveItemsCoroutine(
    private val viewModel: NowPlayingActivityViewModel,
    private val songs: List<Song>,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() {
        // The whole list goes to the view model in one call.
        viewModel.removeItems(songs)
    }
}

class SwapPositionCoroutine(
    private val viewModel: NowPlayingActivityViewModel,
    private val newList: ArrayList<Song>,
    private val fromPosition: Int,
    private val toPosition: Int,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() {
        // The new list and both positions are forwarded together in one call.
        viewModel.swapPosition(newList, fromPosition, toPosition)
    }
}

class RemoveSongCoroutine(
    private val viewModel: NowPlayingActivityViewModel,
    private val song: Song,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() {
        viewModel.removeSong(song)
    }
}
