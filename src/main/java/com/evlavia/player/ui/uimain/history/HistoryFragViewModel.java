/*
 * View model for the history screen that hands its repository and service connection to the base
 * class, and starts with an empty song list and an empty result holder.
 */
package com.evlavia.player.ui.uimain.history;

import app.resource.ResourceData;

import com.evlavia.player.ui.BasePlayerViewModel;

import service.MusicServiceConnection;

import app.history2.HistoryFragRepository;

import app.music.library.Song;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class HistoryFragViewModel extends BasePlayerViewModel {
    public final HistoryFragRepository historyRepository;

    public List<Song> history;

    /**
     * Starts with no value, so observers receive nothing until a value is set or posted.
     */
    public final MutableLiveData<ResourceData<List<Song>>> historyResult;

    public HistoryFragViewModel(HistoryFragRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        // Kept as the concrete repository type, so history-specific calls need no cast from the
        // base class's reference.
        this.historyRepository = mRepository;
        this.history = new ArrayList<>();
        this.historyResult = new MutableLiveData<>();
    }
}
