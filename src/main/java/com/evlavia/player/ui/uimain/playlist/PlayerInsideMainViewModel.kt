/*
 * Builds the playlist screen's list. loadPlaylist reads every stored playlist on an IO coroutine,
 * converts each one to a PlaylistInfo and puts one fixed entry at the front. It then mirrors the
 * result into playlistItems and posts it to playlist as a success. createNewPlaylist hands this
 * view model and the name to CreatePlaylistFinishCoroutine. selectedIndex and loading are exposed
 * as LiveData but are not written in this class.
 */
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
    /**
     * A plain copy of the last loaded list; every write replaces its contents while holding a lock
     * on the list itself.
     */
    val playlistItems = ArrayList<PlaylistInfo>()

    fun loadPlaylist() {
        CoroutineLauncher.launchIO {
            // For example, with three stored playlists the posted list has four items, with the
            // fixed entry at index 0.
            val items = ArrayList<PlaylistInfo>()
            // Placeholder entry placed before the stored playlists
            items.add(
                PlaylistInfo(-10, "", "", "", System.currentTimeMillis())
            )
            items.addAll(repository.database.dao().getAllPlaylists().map {
                it.toUIModel()
            })
            // The clear and addAll run under one lock, so a reader that holds the same lock never
            // sees a half-filled list.
            synchronized(playlistItems) {
                playlistItems.clear()
                playlistItems.addAll(items)
            }
            // A fresh list instance is posted on every load.
            playlist.postValue(ResourceData.success(items))
        }
    }

    fun createNewPlaylist(name: String) {
        // The object is constructed and then invoked at once through its invoke operator inside
        // the launched coroutine.
        CoroutineLauncher.launch { CreatePlaylistFinishCoroutine(this@PlayerInsideMainViewModel, name)() }
    }
}
