package com.evlavia.player.ui.uimain;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click on the drawer's sleep timer row: shows the sleep timer dialog once the drawer has closed.
 */
public final class MainActivityAlarmHost extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainActivityAlarmHost(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.activity.closeDrawerThen(new ShowSetAlarmAction(this));
        return Unit.INSTANCE;
    }
}
