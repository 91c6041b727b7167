package com.evlavia.player.ui.uimain.playlist

import app.extensions.CoroutineLauncher
import app.playlist.PlayerInsideMainRepository
import androidx.lifecycle.MutableLiveData as MutableLiveData3
import app.resource.ResourceData
import app.util2.toUIModel
import com.evlavia.player.ui.BasePlayerViewModel
import app.playlist.PlaylistInfo
import app.topresult.CreatePlaylistFinishCoroutine
import service.MusicServiceConnection
class PlayerInsideMainViewModel(
    override val repository: PlayerInsideMainRepository,
    mMusicServiceConnection: MusicServiceConnection
) :
    BasePlayerViewModel(repository, mMusicServiceConnection) {
    @JvmField
    val playlist = MutableLiveData3<ResourceData<List<PlaylistInfo>>>()
    @JvmField
    val selectedIndex = MutableLiveData3<Int>()
    @JvmField
    val loading = MutableLiveData3<Boolean>()
    val playlistItems = ArrayList<PlaylistInfo>()

    fun loadPlaylist() {
        CoroutineLauncher.launchIO {
            // Clearing first keeps repeated loads from duplicating entries.
            playlistItems.clear()
            // Placeholder entry placed before the stored playlists
            playlistItems.add(
                PlaylistInfo(-10, "", "", "", System.currentTimeMillis())
            )
            // Stored playlists follow the placeholder, so they start at index 1.
            playlistItems.addAll(repository.database.dao().getAllPlaylists().map {
                it.toUIModel()
            })
            // The same list instance is posted on every load.
            playlist.postValue(ResourceData.success(playlistItems))
        }
    }

    fun createNewPlaylist(name: String) {
        CoroutineLauncher.launch { CreatePlaylistFinishCoroutine(this@PlayerInsideMainViewModel, name)() }
    }
}
