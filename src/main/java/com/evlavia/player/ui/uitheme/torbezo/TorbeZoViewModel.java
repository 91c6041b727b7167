/*
 * Holds the theme screen's state: a DatabaseHolder repository and two LiveData fields that start
 * with no value. ThemeDetailActivity shows the themes list in its pager and reacts to loadState by
 * showing progress or finishing.
 */
package com.evlavia.player.ui.uitheme.torbezo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import app.torbezo.DatabaseHolder;

import java.util.List;

import app.resource.ResourceData;

public final class TorbeZoViewModel extends ViewModel {
    //region field
    public final DatabaseHolder repository;
    public final MutableLiveData<List<ThemeMusic>> themes;
    public final MutableLiveData<ResourceData<ThemeMusic>> loadState;
    //endregion

    //region constructor

    public TorbeZoViewModel(DatabaseHolder repository) {
        super();
        this.repository = repository;
        this.themes = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
    }
    //endregion
}
