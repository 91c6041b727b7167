package com.evlavia.player.ui.uidownload;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScopeOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ScopeOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        qd.a_2.a_3 companion = qd.a_2.c;
        return companion.a(activity, activity);
    }
}
