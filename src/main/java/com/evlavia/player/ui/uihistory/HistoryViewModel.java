/*
 * The player view model for the history screen. loadAllSongInHistory starts a coroutine that
 * receives this view model. historyItems and historyResult hold the loaded songs and their result
 * state for the view.
 */
package com.evlavia.player.ui.uihistory;

import com.evlavia.player.ui.BasePlayerViewModel;

import androidx.lifecycle.MutableLiveData;

import app.history.HistoryRepository;
import app.history.LoadAllSongInHistoryCoroutine;
import app.extensions.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;

import app.music.library.Song;

import app.resource.ResourceData;

import service.MusicServiceConnection;

public final class HistoryViewModel extends BasePlayerViewModel {
    public ArrayList<Song> historyItems;
    public final MutableLiveData<ResourceData<List<Song>>> historyResult;
    public final HistoryRepository historyRepository;

    public HistoryViewModel(HistoryRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        this.historyRepository = mRepository;
        this.historyItems = new ArrayList<>();
        this.historyResult = new MutableLiveData<>();
    }

    /**
     * Returns at once without waiting for the coroutine to finish. The second coroutine argument
     * is passed as null.
     */
    public final void loadAllSongInHistory() {
        CoroutineLauncher.launch(new LoadAllSongInHistoryCoroutine(this, null));
    }
}
