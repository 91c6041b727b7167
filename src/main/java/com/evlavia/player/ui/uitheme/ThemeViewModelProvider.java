package com.evlavia.player.ui.uitheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Provides the [ThemeViewModel] instance for the given activity.
 */
public final class ThemeViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public final ComponentActivity activity;
  public final ce.a_2 qualifier;
  public final kotlin.jvm.functions.Function0 parametersProducer;
  public final kotlin.jvm.functions.Function0 ownerProducer;
  public final kotlin.jvm.functions.Function0 extrasProducer;

  /**
   * ThemeActivity passes null for the qualifier, the parameters and the extras, and supplies only
   * an ownerProducer. Each field may be null.
   */
  public ThemeViewModelProvider(
          ComponentActivity activity, ce.a_2 qualifier, kotlin.jvm.functions.Function0 parametersProducer, kotlin.jvm.functions.Function0 ownerProducer, kotlin.jvm.functions.Function0 extrasProducer) {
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
    ce.a_2 viewModelQualifier = this.qualifier;
    kotlin.jvm.functions.Function0 parameters = this.parametersProducer;
    kotlin.jvm.functions.Function0 ownerSource = this.ownerProducer;
    kotlin.jvm.functions.Function0 extras = this.extrasProducer;
    // ThemeViewModel.class fixes the type resolved. The stored producers are forwarded unchanged
    // on every invoke.
    return z0.c_2.d(owner, viewModelQualifier, parameters, ownerSource, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), extras);
  }
}
