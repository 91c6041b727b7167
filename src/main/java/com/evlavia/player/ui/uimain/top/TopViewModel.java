/*
 * View model for the top screen that only passes its repository and service connection to the base
 * class and keeps no fields of its own.
 */
package com.evlavia.player.ui.uimain.top;

import com.evlavia.player.ui.BasePlayerViewModel;

import service.MusicServiceConnection;

import top.TopRepository;

import androidx.lifecycle.MutableLiveData;

public final class TopViewModel extends BasePlayerViewModel {

    public TopViewModel(TopRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        // The instance is created but not kept.
        new MutableLiveData<>();
    }
}
