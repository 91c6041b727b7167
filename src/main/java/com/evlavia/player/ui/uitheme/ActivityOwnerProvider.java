/*
 * Builds, on demand, the Koin ViewModelOwner for one ComponentActivity. ThemeActivity passes it to
 * ThemeViewModelProvider as the owner producer, so the theme view model is tied to that activity.
 */
package com.evlavia.player.ui.uitheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner of the view model, built from the given [ComponentActivity].
 */
public final class ActivityOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public final ComponentActivity activity;

  public ActivityOwnerProvider(final ComponentActivity activity) {
    super(/* arity = */ 0);

    this.activity = activity;
  }

  @Override
  public Object invoke() {
    org.koin.androidx.viewmodel.ViewModelOwner.Companion ownerFactory = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
    ComponentActivity owner = this.activity;
    // The activity is passed as both arguments: the view-model store owner and the saved-state
    // registry owner.
    return ownerFactory.from(owner, owner);
  }
}
