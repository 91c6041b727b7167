/*
 * A no-argument Kotlin callback that shows a new AlarmDialogFragment through the host activity's
 * support fragment manager, then returns Unit.
 */
package com.evlavia.player.ui.uimain;

import app.ui.AlarmDialogFragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowSetAlarmAction extends Lambda implements Function0 {
    public final MainActivityAlarmHost host;

    public ShowSetAlarmAction(MainActivityAlarmHost mainActivityAlarmHost) {
        super(0);
        this.host = mainActivityAlarmHost;
    }

    @Override
    public Object invoke() {
        FragmentActivity fragmentActivity = this.host.activity;
        int i = MainActivity.INITIAL_STATE;
        // Each call creates a fresh fragment. The "SetAlarm" tag lets the fragment manager find it
        // later.
        new AlarmDialogFragment().show(fragmentActivity.getSupportFragmentManager(), "SetAlarm");
        return Unit.INSTANCE;
    }
}
