/*
 * Inserts a named playlist with no songs, then posts success to playlistResult and fires
 * PlaylistCreatedEvent, the same signals CreatePlaylistCoroutine sends.
 */
package app.topresult

import playback.database.entity.PlaylistEntity
import app.model.wrapper.CreatePlaylistEvent as PlaylistCreatedEvent
import app.resource.ResourceData
import com.evlavia.player.ui.BasePlayerViewModel
import org.greenrobot.eventbus.EventBus

internal class CreatePlaylistFinishCoroutine(
    private val viewModel: BasePlayerViewModel,
    private val playlistName: String
) {
    suspend operator fun invoke() {
        // The returned playlist id is not kept, since no song rows need linking here.
        viewModel.repository.insertPlaylist(
            PlaylistEntity(
                id = 0,
                name = playlistName,
                description = "",
                thumbnail = "",
                createdAt = System.currentTimeMillis()
            )
        )

        viewModel.playlistResult.postValue(ResourceData.factory.success(true))

        EventBus.getDefault().post(PlaylistCreatedEvent())
    }
}
