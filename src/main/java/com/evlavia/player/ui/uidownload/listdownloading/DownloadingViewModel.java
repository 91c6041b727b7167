package com.evlavia.player.ui.uidownload.listdownloading;

import com.evlavia.player.ui.BasePlayerViewModel;

import androidx.lifecycle.MutableLiveData;

import app.download.DownloadingRepository;

import java.util.List;

import app.resource.ResourceData;

import service.MusicServiceConnection;

import download.DownloadItem;

/**
 * Player view model for the list of downloads in progress. downloadingRepository is the same repository that
 * is passed to the base class.
 */
public final class DownloadingViewModel extends BasePlayerViewModel {
    public final DownloadingRepository downloadingRepository;
    /**
     * Not final, so it can be replaced after construction. It starts as an instance with no value
     * set.
     */
    public MutableLiveData<ResourceData<List<DownloadItem>>> downloadingResult;

    public DownloadingViewModel(DownloadingRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        downloadingRepository = mRepository;
        downloadingResult = new MutableLiveData<>();
    }
}
