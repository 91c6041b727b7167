/*
 * An album-screen view model that reloads albums whenever external audio media changes. The
 * constructor registers a content observer on the external audio URI, including descendant URIs.
 * Each change launches LoadAllAlbumsCoroutine with this view model. onCleared unregisters the
 * observer. albumsResult and albumCountResult are the streams the view observes.
 */
package com.evlavia.player.ui.uimain.album;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.evlavia.player.application.MiMiApplication;
import com.evlavia.player.ui.BasePlayerViewModel;

import androidx.lifecycle.MutableLiveData;

import album.Album;
import album.AlbumRepository;
import album.LoadAllAlbumsCoroutine;

import java.util.List;

import app.resource.ResourceData;

import service.MusicServiceConnection;

import app.extensions.CoroutineLauncher;

public final class AlbumViewModel extends BasePlayerViewModel {
    public final MutableLiveData<Integer> albumCountResult;
    public ContentObserver contentObserver;
    public final AlbumRepository albumRepository;
    public final MutableLiveData<ResourceData<List<Album>>> albumsResult;

    public AlbumViewModel(AlbumRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        this.albumRepository = mRepository;
        this.albumsResult = new MutableLiveData<>();
        this.albumCountResult = new MutableLiveData<>();
        // A handler on the main looper means onChange is delivered on the main thread.
        this.contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean z) {
                AlbumViewModel albumViewModel = AlbumViewModel.this;
                CoroutineLauncher.launch(new LoadAllAlbumsCoroutine(albumViewModel, null));
            }
        };
        // Passing true also reports changes to descendant URIs, such as an individual track's row.
        MiMiApplication.companion.getInstance().getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, this.contentObserver);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Must unregister the same observer instance. Otherwise the resolver keeps a reference to
        // this view model after it is cleared.
        MiMiApplication.companion.getInstance().getContentResolver().unregisterContentObserver(this.contentObserver);
    }

 }
