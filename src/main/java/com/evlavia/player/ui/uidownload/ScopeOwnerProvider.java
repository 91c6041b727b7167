/*
 * Wraps one activity as a no-argument function that, when invoked, builds a Koin ViewModelOwner
 * from it, passing the same activity for both arguments of ViewModelOwner.from.
 */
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
        org.koin.androidx.viewmodel.ViewModelOwner.Companion companion = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
        return companion.from(activity, activity);
    }
}
