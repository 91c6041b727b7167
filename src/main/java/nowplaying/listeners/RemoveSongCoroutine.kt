/*
 * Deletes one now-playing row by id and reloads the provider's items. It then posts the song in a
 * SongSelectionHolder on the default EventBus.
 */
package nowplaying.listeners

import app.model.wrapper.SongSelectionHolder
import app.music.library.Song
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun NowPlayingActivityViewModel.removeSong(song: Song) {
    mRepository.database.dao().deleteNowPlaying(song.id)
    allMusicProvider.refreshNowPlaying()
    EventBus.getDefault().post(SongSelectionHolder(song))
}
