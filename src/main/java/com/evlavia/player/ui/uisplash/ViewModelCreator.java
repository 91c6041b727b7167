/*
 * Lazy initializer that resolves SplashViewModel. Each invoke forwards the stored activity,
 * qualifier, state producer, owner producer and parameters provider to getViewModel, together with
 * the SplashViewModel Kotlin class. SplashActivity wraps it in kotlin.Lazy, so there it runs once,
 * on the first getValue.
 */
package com.evlavia.player.ui.uisplash;

import androidx.activity.ComponentActivity;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util2.FormatUtilsKt;

public final class ViewModelCreator extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Qualifier qualifier;
    /**
     * In SplashActivity's use this is null, as are the qualifier and parametersProvider; only
     * ownerProducer is set.
     */
    public final Function0 stateProducer;
    public final Function0 ownerProducer;
    public final Function0 parametersProvider;

    @Override
    public Object invoke() {
        ComponentActivity activity = this.activity;
        Qualifier qualifier = this.qualifier;
        Function0 stateProducer = this.stateProducer;
        Function0 ownerProducer = this.ownerProducer;
        Function0 parametersProvider = this.parametersProvider;
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that getViewModel
        // takes.
        return FormatUtilsKt.getViewModel(activity, qualifier, stateProducer, ownerProducer, Reflection.getOrCreateKotlinClass(SplashViewModel.class), parametersProvider);
    }

    public ViewModelCreator(ComponentActivity activity, Qualifier qualifier, Function0 stateProducer, Function0 ownerProducer, Function0 parametersProvider) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.stateProducer = stateProducer;
        this.ownerProducer = ownerProducer;
        this.parametersProvider = parametersProvider;
    }
}
