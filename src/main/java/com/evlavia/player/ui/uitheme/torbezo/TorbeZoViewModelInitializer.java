package com.evlavia.player.ui.uitheme.torbezo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves TorbeZoViewModel through Koin on first access. A null qualifier and null parameters
 * select the default definition; storeProducer decides which ViewModelStore keeps the instance, so
 * repeated calls within one activity return the same view model.
 */
public final class TorbeZoViewModelInitializer extends Lambda<TorbeZoViewModel> implements Function0<TorbeZoViewModel> {
    public final ComponentActivity activity;
    public final Qualifier qualifier;
    public final Function0 extrasProducer;
    public final Function0 storeProducer;
    public final Function0 parameters;

    @Override
    public TorbeZoViewModel invoke() {
        ViewModel viewModel = ActivityExtKt.getViewModel(this.activity, this.qualifier, this.extrasProducer, this.storeProducer, Reflection.getOrCreateKotlinClass(TorbeZoViewModel.class), this.parameters);
        return (TorbeZoViewModel) viewModel;
    }

    public TorbeZoViewModelInitializer(ComponentActivity activity, Qualifier qualifier, Function0 extrasProducer, Function0 storeProducer, Function0 parameters) {
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.storeProducer = storeProducer;
        this.parameters = parameters;
    }
}
