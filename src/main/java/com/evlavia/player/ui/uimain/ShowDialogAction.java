/*
 * A no-argument Kotlin callback that shows a dialog over its host's activity through
 * DisplayUtils.showDialog and returns Unit. It keeps no state beyond its host.
 */
package com.evlavia.player.ui.uimain;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.extensions.DisplayUtils;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final MainActivityDialogHost host;

    public ShowDialogAction(MainActivityDialogHost mainActivityDialogHost) {
        super(0);
        this.host = mainActivityDialogHost;
    }

    @Override
    public Object invoke() {
        DisplayUtils.showDialog(this.host.activity, true, null, null, 6);
        return Unit.INSTANCE;
    }
}
