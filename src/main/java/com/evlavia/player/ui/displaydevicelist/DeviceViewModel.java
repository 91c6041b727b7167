/*
 * Player view model for songs on the device. loadAllSongs starts a coroutine action that is handed
 * this view model. searchSong filters the songs list held here and posts the result to
 * mutableSongs, which observers read as songsLiveData. A search sees only what songs holds at call
 * time.
 */
package com.evlavia.player.ui.displaydevicelist;

import androidx.lifecycle.LiveData;

import com.evlavia.player.ui.BasePlayerViewModel;

import app.songlist2.DeviceRepository;
import app.songlist2.LoadAllSongsAction;
import app.extensions.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.music.library.Song;

import app.resource.ResourceData;

import service.MusicServiceConnection;

public final class DeviceViewModel extends BasePlayerViewModel {
    public final DeviceRepository repository3;
    public ArrayList<Song> songs;
    public final MutableLiveData<ResourceData<List<Song>>> mutableSongs;
    public final LiveData<ResourceData<List<Song>>> songsLiveData;

    public DeviceViewModel(DeviceRepository repository3, MusicServiceConnection musicServiceConnection) {
        super(repository3, musicServiceConnection);

        this.repository3 = repository3;
        songs = new ArrayList<>();
        mutableSongs = new MutableLiveData<>();
        songsLiveData = mutableSongs;
    }

    public final ArrayList<Song> getSongs() {
        return songs;
    }

    public final void loadAllSongs() {
        CoroutineLauncher.launch(new LoadAllSongsAction(this, null));
    }

    /**
     * Posts the loaded songs whose title or artist holds the text, case ignored; a blank text posts
     * them all.
     */
    public final void searchSong(String query) {
        // The query is trimmed and lowercased once, so each comparison only lowercases the song
        // fields; for example " Rock " becomes "rock" and matches a title "Rocket". A null query
        // throws here.
        String text = query.trim().toLowerCase();
        ArrayList<Song> result = new ArrayList<>();
        for (Song song : songs) {
            String artist = song.getArtist();
            if (song.getTitle().toLowerCase().contains(text) || (artist != null && artist.toLowerCase().contains(text))) {
                result.add(song);
            }
        }
        // postValue lets this run off the main thread, and a fresh list is posted each call, so
        // the songs list itself never reaches observers.
        mutableSongs.postValue(ResourceData.success(result));
    }
}
