/*
 * Appends all songs of a playlist to the play queue, refreshes now-playing, and announces the
 * added list to LiveData and EventBus observers.
 */
package app.playlist

import app.playlist.PlaylistInfo
import app.model.wrapper.SongListHolder
import app.util2.toNowPlayingList as toNowPlaySong
import com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel
import org.greenrobot.eventbus.EventBus

suspend fun PlayerInsideMainViewModel.addPlaylistToQueue(playlist: PlaylistInfo){
    val list =  repository.getAllSongFromPlaylist(playlist.id)
    val list1 = ArrayList(list.toNowPlaySong())
    repository.addSongsToQueue(list1)
    songRepository.refreshNowPlaying()
    // Posts the count of songs just added, e.g. 4 for a four-song playlist.
    selectedIndex.postValue(list1.size)
    EventBus.getDefault().post(SongListHolder(list1))
}
