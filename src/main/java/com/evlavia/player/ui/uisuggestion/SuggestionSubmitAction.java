package com.evlavia.player.ui.uisuggestion;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import search.SearchItem;

import kotlin.jvm.internal.Lambda;

import app.util2.MappersKt;

public final class SuggestionSubmitAction extends Lambda implements Function0 {
    public final SuggestionActivity owner;
    public final SearchItem items;

    @Override
    public Object invoke() {
        // The remote search result is mapped to a song before selection; invoke takes no
        // arguments.
        this.owner.onSongSelected(MappersKt.mapRemoteToSong(this.items));
        return Unit.INSTANCE;
    }

    public SuggestionSubmitAction(SuggestionActivity owner, SearchItem items) {
        super(0);
        this.owner = owner;
        this.items = items;
    }
}
