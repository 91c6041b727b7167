/*
 * Resolves ThemeViewModel through Koin's activity getViewModel extension each time it is invoked.
 * The stored qualifier and the producers for parameters, owner and extras are passed on unchanged.
 * ThemeActivity wraps it in an unsynchronized lazy, so it runs on the first getViewModel() call
 * there. Only the owner producer is non-null in that use.
 */
package com.evlavia.player.ui.uitheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Provides the [ThemeViewModel] instance for the given activity.
 */
public final class ThemeViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public final ComponentActivity activity;
  public final org.koin.core.qualifier.Qualifier qualifier;
  public final kotlin.jvm.functions.Function0 parametersProducer;
  public final kotlin.jvm.functions.Function0 ownerProducer;
  public final kotlin.jvm.functions.Function0 extrasProducer;

  public ThemeViewModelProvider(
          ComponentActivity activity, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parametersProducer, kotlin.jvm.functions.Function0 ownerProducer, kotlin.jvm.functions.Function0 extrasProducer) {
    // Arity 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.activity = activity;
    this.qualifier = qualifier;
    this.parametersProducer = parametersProducer;
    this.ownerProducer = ownerProducer;
    this.extrasProducer = extrasProducer;
  }

  @Override
  public Object invoke() {
    ComponentActivity owner = this.activity;
    org.koin.core.qualifier.Qualifier viewModelQualifier = this.qualifier;
    kotlin.jvm.functions.Function0 parameters = this.parametersProducer;
    kotlin.jvm.functions.Function0 ownerSource = this.ownerProducer;
    kotlin.jvm.functions.Function0 extras = this.extrasProducer;
    // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin uses to
    // find the ThemeViewModel definition.
    return org.koin.androidx.viewmodel.ext.android.ActivityExtKt.getViewModel(owner, viewModelQualifier, parameters, ownerSource, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), extras);
  }
}
