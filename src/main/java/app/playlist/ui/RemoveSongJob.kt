/*
 * Removes a song from the view model's playlist, first in memory and then in the database, and
 * then posts the song as a success.
 */
package app.playlist.ui

import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation
import com.evlavia.player.ui.uiplaylist.DetailPlaylistViewModel
import app.music.library.Song
import app.resource.ResourceData

class RemoveSongJob(
    private val viewModel: DetailPlaylistViewModel,
    private val song: Song,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() = invoke()
    suspend fun invoke() {
        viewModel.playlist?.songs?.let {
            // Only the last entry with a matching mediaId is removed. With no match the list is
            // left as is, but the database call still runs.
            val index = it.indexOfLast { item -> item.mediaId == song.mediaId }
            if (index != -1) {
                it.removeAt(index)
            }
        }
        viewModel.repository.database.dao().removeSongFromPlaylist(
            viewModel.playlistId,
            song.mediaId
        )
        viewModel.songsLiveData.postValue(
            ResourceData.factory.success(song)
        )
    }
}
