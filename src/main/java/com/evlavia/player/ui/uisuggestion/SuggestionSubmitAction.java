/*
 * No-argument callback that maps the held search item to a song with mapRemoteToSong and passes it
 * to the owning SearchActivity's handleSongAction.
 */
package com.evlavia.player.ui.uisuggestion;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import search.SearchItem;

import kotlin.jvm.internal.Lambda;

import app.util2.MapperExtensionsKt;

public final class SuggestionSubmitAction extends Lambda implements Function0 {
    public final SearchActivity owner;
    public final SearchItem items;

    @Override
    public Object invoke() {
        // The mapping runs on each invoke, not at construction.
        this.owner.handleSongAction(MapperExtensionsKt.mapRemoteToSong(this.items));
        return Unit.INSTANCE;
    }

    public SuggestionSubmitAction(SearchActivity owner, SearchItem items) {
        super(0);
        this.owner = owner;
        this.items = items;
    }
}
