/*
 * Loads one playlist's details from the repository and publishes them to observers through
 * playlistLiveData as a success resource. loadDetailPlaylist records the requested id first, then
 * fetches inside a CoroutineLauncher block and keeps the result in playlist.
 */
package com.evlavia.player.ui.uiplaylist

import com.evlavia.player.ui.BasePlayerViewModel
import app.extensions.CoroutineLauncher
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.music.library.Song
import model.PlaylistDetail
import app.playlist.ui.DetailPlaylistRepository
import app.resource.ResourceData
import service.MusicServiceConnection
class DetailPlaylistViewModel(
    override val repository: DetailPlaylistRepository,
    mMusicServiceConnection: MusicServiceConnection
) : BasePlayerViewModel(repository, mMusicServiceConnection) {
    @JvmField
    var playlist: PlaylistDetail? = null
    @JvmField
    val playlistLiveData = MutableLiveData3<ResourceData<PlaylistDetail>>()
    @JvmField
    val songsLiveData = MutableLiveData3<ResourceData<Song>>()
    var playlistId = -1

    fun loadDetailPlaylist(id: Int) {
        playlistId = id
        CoroutineLauncher {
            playlist = repository.getDetailPlaylist(id)
            // When the repository returns null, nothing is posted, so observers keep whatever
            // value they had before.
            if (playlist != null) {
                playlistLiveData.postValue(ResourceData.success(playlist!!))
            }
        }
    }
}
