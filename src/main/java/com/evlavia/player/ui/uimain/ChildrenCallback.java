/*
 * A media browser subscription callback whose onChildrenLoaded does nothing with the loaded items.
 */
package com.evlavia.player.ui.uimain;

import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

public final class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {
    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        // Loaded children are ignored.
    }

}
