/*
 * Holds state for the downloaded-songs screen on top of the shared player view model: the
 * repository, a working song list, and a result stream that the view observes.
 */
package com.evlavia.player.ui.uidownload.listdownloaded;

import androidx.lifecycle.LiveData;

import com.evlavia.player.ui.BasePlayerViewModel;

import androidx.lifecycle.MutableLiveData;

import download.list.DownloadedRepository;

import java.util.ArrayList;
import java.util.List;

import app.music.library.Song;

import app.resource.ResourceData;

import service.MusicServiceConnection;

public final class DownloadedViewModel extends BasePlayerViewModel {
    /**
     * This is the same repository object that is passed to the base class constructor.
     */
    public final DownloadedRepository repository4;
    public final ArrayList<Song> downloadedSongs;
    public final LiveData<ResourceData<List<Song>>> downloadedLiveData;
    public final MutableLiveData<ResourceData<List<Song>>> downloadedResult;

    public DownloadedViewModel(DownloadedRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        this.repository4 = mRepository;
        this.downloadedSongs = new ArrayList<>();
        this.downloadedResult = new MutableLiveData<>();
        // A read-only view of downloadedResult. Both fields refer to one object, so values posted
        // to downloadedResult reach observers of downloadedLiveData.
        this.downloadedLiveData = this.downloadedResult;
    }
}
