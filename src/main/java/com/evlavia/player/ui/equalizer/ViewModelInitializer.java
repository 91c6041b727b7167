/*
 * A no-argument function that, when invoked, resolves an EqualizerViewModel for the stored
 * activity through FormatUtilsKt.getViewModel. The constructor only stores the activity, the
 * qualifier and three producer functions. invoke reads them back and passes them on together with
 * the Kotlin class of EqualizerViewModel, so nothing is resolved until invoke runs.
 * EqualizerActivity wraps an instance in a Lazy, so invoke runs on that Lazy's first getValue.
 */
package com.evlavia.player.ui.equalizer;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import app.util2.FormatUtilsKt;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Qualifier qualifier;
    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;

    @Override
    public Object invoke() {
        ComponentActivity activity = this.activity;
        Qualifier qualifier = this.qualifier;
        Function0 storeProducer = this.storeProducer;
        Function0 factoryProducer = this.factoryProducer;
        Function0 extrasProducer = this.extrasProducer;
        return FormatUtilsKt.getViewModel(activity, qualifier, storeProducer, factoryProducer,
                Reflection.getOrCreateKotlinClass(EqualizerViewModel.class), extrasProducer);
    }

    public ViewModelInitializer(
            ComponentActivity activity,
            Qualifier qualifier,
            Function0 storeProducer,
            Function0 factoryProducer,
            Function0 extrasProducer
    ) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

}
