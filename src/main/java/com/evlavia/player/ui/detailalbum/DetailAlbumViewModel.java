/*
 * Holds the album-detail screen's data: the repository is passed to the base class and also kept
 * in albumRepository, and a list of songs can be published through a live result.
 * loadAllSongInAlbum does not load anything itself. It hands this view model and the album id to a
 * LoadAllSongInAlbumCoroutine and starts that object through CoroutineLauncher.
 */
package com.evlavia.player.ui.detailalbum;

import androidx.lifecycle.LiveData;

import app.albumdetail.DetailAlbumRepository;
import app.albumdetail.LoadAllSongInAlbumCoroutine;
import app.extensions.CoroutineLauncher;

import app.music.library.Song;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceData;

import com.evlavia.player.ui.BasePlayerViewModel;

import service.MusicServiceConnection;

import java.util.ArrayList;
import java.util.List;

public final class DetailAlbumViewModel extends BasePlayerViewModel {

    public final DetailAlbumRepository albumRepository;
    public final MutableLiveData<ResourceData<List<Song>>> mutableSongsResult = new MutableLiveData<>();
    public ArrayList<Song> songs = new ArrayList<>();

    public DetailAlbumViewModel(DetailAlbumRepository mRepositoryDetail, MusicServiceConnection mMusicServiceConnection) {
        super(mRepositoryDetail, mMusicServiceConnection);
        this.albumRepository = mRepositoryDetail;
    }

    /**
     * songsResult is the same object as mutableSongsResult, typed as LiveData so that observers
     * can read results but cannot set them.
     */
    public final LiveData<ResourceData<List<Song>>> songsResult = mutableSongsResult;

    public final void loadAllSongInAlbum(long albumId) {
        CoroutineLauncher.launch(new LoadAllSongInAlbumCoroutine(this, albumId));
    }
}
