/*
 * Lazily builds a Koin ViewModelOwner from the wrapped activity, passing that same activity as
 * both arguments of ViewModelOwner.from; ThemeDetailActivity hands it to
 * TorbeZoViewModelInitializer as the store producer.
 */
package com.evlavia.player.ui.uitheme.torbezo;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ActivityStoreOwner extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelOwner.Companion ownerFactory = ViewModelOwner.Companion;
        ComponentActivity owner = this.activity;
        return ownerFactory.from(owner, owner);
    }

    public ActivityStoreOwner(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
