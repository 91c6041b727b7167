/*
 * Deletes each song's now-playing row by id and reloads the provider's items. It then posts the
 * list in a SongListSelectionHolder on the default EventBus.
 */
package nowplaying.listeners

import app.model.wrapper.SongListSelectionHolder
import app.music.library.Song
import com.evlavia.player.ui.uinowplaying.NowPlayingActivityViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun NowPlayingActivityViewModel.removeItems(songs: List<Song>) {
    for (song in songs) {
        mRepository.database.dao().deleteNowPlaying(song.id)
    }

    allMusicProvider.refreshNowPlaying()
    EventBus.getDefault().post(SongListSelectionHolder(songs))
}
