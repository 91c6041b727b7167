/*
 * Two-argument callback that ignores whatever it is passed and tells the owning activity's detail
 * view model to reload the playlist whose id the activity currently holds.
 */
package com.evlavia.player.ui.uiplaylist;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PlaylistIntentAction extends Lambda implements Function2 {
    public final DetailPlaylistActivity owner;

    @Override
    public Object invoke(Object resultCode, Object data) {
        this.owner.getDetailViewModel().loadDetailPlaylist(this.owner.currentPlaylistId);
        return Unit.INSTANCE;
    }

    public PlaylistIntentAction(DetailPlaylistActivity owner) {
        // Arity 2 matches Function2.
        super(2);
        this.owner = owner;
    }
}
