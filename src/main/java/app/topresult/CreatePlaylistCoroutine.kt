/*
 * Creates a named playlist, links each given song to it, then reports completion through the view
 * model's playlistResult and an EventBus PlaylistCreatedEvent. The playlist insert must come
 * first, because the id it returns keys every song row added in the loop. run only delegates to
 * invoke, so the block behaves the same whether it runs through SuspendBlock or is invoked
 * directly.
 */
package app.topresult

import playback.database.entity.PlaylistEntity
import app.model.wrapper.CreatePlaylistEvent as PlaylistCreatedEvent
import app.music.library.Song
import app.resource.ResourceData
import app.util2.mapToSongPlaylist
import com.evlavia.player.ui.BasePlayerViewModel
import org.greenrobot.eventbus.EventBus
import app.extensions.SuspendBlock
import kotlin.coroutines.Continuation

internal class CreatePlaylistCoroutine(
    private val viewModel: BasePlayerViewModel,
    private val playlistName: String,
    private val songs: List<Song>,
    continuation: Continuation<*>? = null
) : SuspendBlock() {
    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        val playlistId = viewModel.repository.insertPlaylist(
            PlaylistEntity(
                id = 0,
                name = playlistName,
                description = "",
                thumbnail = "",
                createdAt = System.currentTimeMillis()
            )
        )

        for (song in songs) {
            // Looks for a row that already links this song to the new playlist; its id is reused
            // when one is found, otherwise 0 is passed.
            val localSong = viewModel.repository.database.dao().getPlaylistSong(song.mediaId, playlistId)
            val songInPlaylist = song.mapToSongPlaylist(
                id = localSong?.id ?: 0,
                playlistId = playlistId,
                timeCreated = System.currentTimeMillis()
            )
            viewModel.repository.database.dao().insertPlaylistSong(songInPlaylist)
        }

        // Success is posted only after every song insert returns; an exception from any insert
        // skips both this post and the event below.
        viewModel.playlistResult.postValue(ResourceData.factory.success(true))

        EventBus.getDefault().post(PlaylistCreatedEvent())
    }
}
