/*
 * Supplies the view-model owner for SplashActivity's view-model lookup. Each invoke builds a Koin
 * ViewModelOwner from the wrapped activity.
 */
package com.evlavia.player.ui.uisplash;

import androidx.activity.ComponentActivity;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScopeProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion factory = ViewModelOwner.Companion;
        ComponentActivity activity = this.activity;
        // The same ComponentActivity is passed for both arguments.
        return factory.from(activity, activity);
    }

    public ScopeProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
