/*
 * A no-argument function that builds a Koin ViewModelOwner from the stored activity, passing it in
 * both argument positions; EqualizerActivity hands it to ViewModelInitializer in the
 * factoryProducer slot.
 */
package com.evlavia.player.ui.equalizer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ActivityProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ViewModelOwner.Companion scopeFactory = ViewModelOwner.Companion;
        return scopeFactory.from(activity, activity);
    }

    public final ComponentActivity activity;

    public ActivityProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

}
