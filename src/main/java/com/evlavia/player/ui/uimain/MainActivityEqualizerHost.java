package com.evlavia.player.ui.uimain;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click on the drawer's equalizer row: opens the system equalizer panel once the drawer has closed.
 */
public final class MainActivityEqualizerHost extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainActivityEqualizerHost(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.activity.closeDrawerThen(new OpenEqualizerAction(this));
        return Unit.INSTANCE;
    }
}
