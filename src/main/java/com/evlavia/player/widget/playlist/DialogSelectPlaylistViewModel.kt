/*
 * Holds a playlist repository and a LiveData of playlists wrapped in ResourceData, for the "add to
 * playlist" sheet. Nothing here fills the LiveData, so callers set its value.
 */
package com.evlavia.player.widget.playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.playlist.PlayerInsideMainRepository
import app.playlist.PlaylistInfo
import app.resource.ResourceData

/**
 * The "add to playlist" sheet's playlists.
 */
class DialogSelectPlaylistViewModel(val repository: PlayerInsideMainRepository) : ViewModel() {
    @JvmField
    val playlists = MutableLiveData<ResourceData<List<PlaylistInfo>>>()
}
