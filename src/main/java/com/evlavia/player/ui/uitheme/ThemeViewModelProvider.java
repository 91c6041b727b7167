package com.evlavia.player.ui.uitheme;

import androidx.activity.ComponentActivity;

import util.collections.j_2;
import util.collections.q_2;

/**
 * Provides the [ThemeViewModel] instance for the given activity.
 */
public final class ThemeViewModelProvider extends j_2 implements sc.a_2 {
  public final ComponentActivity activity;
  public final ce.a_2 qualifier;
  public final sc.a_2 parametersProducer;
  public final sc.a_2 ownerProducer;
  public final sc.a_2 extrasProducer;

  /**
   * ThemeActivity passes null for the qualifier, the parameters and the extras, and supplies only
   * an ownerProducer. Each field may be null.
   */
  public ThemeViewModelProvider(
          ComponentActivity activity, ce.a_2 qualifier, sc.a_2 parametersProducer, sc.a_2 ownerProducer, sc.a_2 extrasProducer) {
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
    sc.a_2 parameters = this.parametersProducer;
    sc.a_2 ownerSource = this.ownerProducer;
    sc.a_2 extras = this.extrasProducer;
    // ThemeViewModel.class fixes the type resolved. The stored producers are forwarded unchanged
    // on every invoke.
    return z0.c_2.d(owner, viewModelQualifier, parameters, ownerSource, q_2.a(ThemeViewModel.class), extras);
  }
}
