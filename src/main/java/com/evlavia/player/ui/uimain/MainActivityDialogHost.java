package com.evlavia.player.ui.uimain;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click on the drawer's rate row: shows the rate dialog once the drawer has closed.
 */
public final class MainActivityDialogHost extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainActivityDialogHost(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.activity.closeDrawerThen(new ShowDialogAction(this));
        return Unit.INSTANCE;
    }
}
