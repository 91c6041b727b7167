/*
 * A main-screen view model that subscribes to the media browser's "root_id" node when constructed.
 * onCleared unsubscribes the same callback, which ties the subscription's lifetime to the view
 * model. The callback ignores loaded children, so the subscription carries no data into this
 * class.
 */
package com.evlavia.player.ui.uimain;

import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;

import com.evlavia.player.ui.BasePlayerViewModel;

import service.MusicServiceConnection;

import app.songlist.LocalSongSource;

public final class MainViewModel extends BasePlayerViewModel {
    /**
     * Kept as a field because unsubscribe must receive the same callback instance that subscribe
     * was given.
     */
    public final ChildrenCallback subscriptionCallback;

    public MainViewModel(LocalSongSource mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        this.subscriptionCallback = new ChildrenCallback();
        MediaBrowserCompat mediaBrowser = mMusicServiceConnection.mediaBrowser;
        if (TextUtils.isEmpty("root_id")) {
            throw new IllegalArgumentException("parentId is empty");
        }
        mediaBrowser.subscribe("root_id", this.subscriptionCallback);
    }

    @Override
    public void onCleared() {
        // Base-class cleanup runs before the media browser unsubscribe.
        super.onCleared();
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        MusicServiceConnection connection = this.musicServiceConnection;
        ChildrenCallback childrenCallback = subscriptionCallback;
        MediaBrowserCompat mediaBrowser = connection.mediaBrowser;
        if (TextUtils.isEmpty("root_id")) {
            throw new IllegalArgumentException("parentId is empty");
        }
        mediaBrowser.unsubscribe("root_id", childrenCallback);
    }
}
