/*
 * Gives the download screen its own ViewModel type with no behaviour beyond BasePlayerViewModel,
 * which receives the download repository and the music service connection.
 */
package com.evlavia.player.ui.uidownload;

import com.evlavia.player.ui.BasePlayerViewModel;

import download.DownloadRepository;

import service.MusicServiceConnection;

public final class DownloadActViewModel extends BasePlayerViewModel {

    public DownloadActViewModel(DownloadRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
    }
}
