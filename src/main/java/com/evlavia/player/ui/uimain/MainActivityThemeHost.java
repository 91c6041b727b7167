package com.evlavia.player.ui.uimain;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click on the drawer's theme row: opens the theme screen once the drawer has closed.
 */
public final class MainActivityThemeHost extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainActivityThemeHost(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.activity.closeDrawerThen(new OpenThemeAction(this));
        return Unit.INSTANCE;
    }
}
