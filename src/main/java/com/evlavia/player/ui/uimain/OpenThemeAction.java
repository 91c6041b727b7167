/*
 * A no-argument Kotlin callback that starts ThemeActivity from its host's activity and returns
 * Unit.
 */
package com.evlavia.player.ui.uimain;

import android.app.Activity;
import android.content.Intent;

import com.evlavia.player.ui.uitheme.ThemeActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenThemeAction extends Lambda implements Function0 {
    public final MainActivityThemeHost host;

    public OpenThemeAction(MainActivityThemeHost mainActivityThemeHost) {
        super(0);
        this.host = mainActivityThemeHost;
    }

    @Override
    public Object invoke() {
        // The host's activity serves both as the Intent's context and as the component that
        // launches it.
        Activity activity = this.host.activity;
        activity.startActivity(new Intent(activity, ThemeActivity.class));
        return Unit.INSTANCE;
    }
}
