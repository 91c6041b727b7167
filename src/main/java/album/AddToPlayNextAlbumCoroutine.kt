/*
 * Inserts an album's songs into the play queue right after the song stored as most recent in
 * PreferenceStore, or plays the whole album when no recent song is stored. If the recent song is
 * not in the queue, the work goes to AddToQueueAlbumCoroutine instead. Each inserted song is
 * saved, posted on the EventBus and reported through songResult.
 */
package album

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import app.model.wrapper.SongHolder
import app.resource.ResourceData
import com.evlavia.player.basemodules.sharepreference.PreferenceStore
import com.evlavia.player.ui.uimain.album.AlbumViewModel
import app.extensions.CoroutineLauncher
import org.greenrobot.eventbus.EventBus

class AddToPlayNextAlbumCoroutine(
    private val viewModel: AlbumViewModel,
    private val albumUI: Album,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() = execute()

    suspend fun execute() {
        val songs = albumUI.songs
        val recentSong = PreferenceStore.instance.recentSong
        recentSong?.also { recent ->
            viewModel.songResult.postValue(ResourceData.loading())
            val playQueue = ArrayList(viewModel.songRepository.items)
            var index = playQueue.indexOfFirst { it.id == recent.id }
            // Recent song is not in the queue: append the album to the queue instead
            if (index < 0) {
                CoroutineLauncher.launch { AddToQueueAlbumCoroutine(viewModel, albumUI).execute() }
                return
            }
            // Insert the album's songs one after another right behind the recent song
            songs.forEach { song ->
                index++
                song.timestamp = System.currentTimeMillis()
                // index is bumped before each insert, so with the recent song at position 2 an
                // album of three songs lands at 3, 4 and 5 in album order. The whole queue is
                // saved again after every song.
                playQueue.add(index, song)
                viewModel.songRepository.insertAndRefreshAll(playQueue)
                EventBus.getDefault().post(SongHolder(song))
                viewModel.songResult.postValue(ResourceData.success(song))
            }
        } ?: viewModel.playAllSong(songs)
    }
}
