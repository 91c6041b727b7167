/*
 * Appends an album to the now-playing queue. The songs are mapped to queue entries and stored
 * through albumRepository, then the song repository's now-playing state is refreshed, and finally
 * the entry count and the list are published.
 */
package album

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import app.model.wrapper.SongListHolder
import app.util2.SongMapper
import com.evlavia.player.ui.uimain.album.AlbumViewModel
import org.greenrobot.eventbus.EventBus

class AddToQueueAlbumCoroutine(
    private val viewModel: AlbumViewModel,
    private val albumUI: Album,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() = execute()

    suspend fun execute() {
        val songs = albumUI.songs
        val songQueue = ArrayList(SongMapper.toNowPlayingList(songs))
        viewModel.albumRepository.addSongsToQueue(songQueue)
        viewModel.songRepository.refreshNowPlaying()
        viewModel.albumCountResult.postValue(songQueue.size)
        EventBus.getDefault().post(SongListHolder(songQueue))
    }
}
