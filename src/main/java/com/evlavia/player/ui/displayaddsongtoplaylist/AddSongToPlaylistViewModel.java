/*
 * Holds the add-song search query: the activity posts text into mutableQuery, and observers read
 * the same object as query.
 */
package com.evlavia.player.ui.displayaddsongtoplaylist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AddSongToPlaylistViewModel extends ViewModel {

    public final MutableLiveData<String> mutableQuery = new MutableLiveData<>();
    public final LiveData<String> query = mutableQuery;

}
