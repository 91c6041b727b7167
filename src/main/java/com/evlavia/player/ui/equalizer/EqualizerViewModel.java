/*
 * Holds the equalizer screen's EqualizerState, created once in the constructor and replaceable
 * through the public state field.
 */
package com.evlavia.player.ui.equalizer;

import androidx.lifecycle.ViewModel;

import audio.EqualizerState;

public final class EqualizerViewModel extends ViewModel {
    public EqualizerState state;

    public EqualizerViewModel() {
        super();
        this.state = new EqualizerState(false, false, null, 0, (short) 0, (short) 0, null, 0.0, false, 511, null);
    }
}
