/*
 * Holds state for adding songs to a playlist from offline storage: the injected repository, a
 * working song list, an index into it and a load flag, with the song list published through one
 * LiveData object.
 */
package com.evlavia.player.ui.displayaddsongtoplaylist.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.music.library.Song;

import app.offline.OfflineRepository;

import app.resource.ResourceData;

public final class OfflineViewModel extends ViewModel {
    public final OfflineRepository repository;
    public ArrayList<Song> playlistSongs;
    public int currentIndex;
    public final MutableLiveData<ResourceData<List<Song>>> mutableSongs;
    public final LiveData<ResourceData<List<Song>>> songs;

    public boolean loaded;

    public OfflineViewModel(OfflineRepository repository) {
        this.repository = repository;
        playlistSongs = new ArrayList<>();
        // Starts at -1, below every valid list index, so no position counts as selected until code
        // sets one.
        currentIndex = -1;
        mutableSongs = new MutableLiveData<>();
        // songs is the same object as mutableSongs, typed read-only for observers, while writes go
        // through mutableSongs.
        songs = mutableSongs;
    }
}
