package com.evlavia.player.ui.uitheme;

import androidx.activity.ComponentActivity;

import util.collections.j_2;

/**
 * Supplies the owner of the view model, built from the given [ComponentActivity].
 */
public final class ActivityOwnerProvider extends j_2 implements sc.a_2 {
  public final ComponentActivity activity;

  public ActivityOwnerProvider(final ComponentActivity activity) {
    super(/* arity = */ 0);

    this.activity = activity;
  }

  @Override
  public Object invoke() {
    qd.a_2.a_3 ownerFactory = qd.a_2.c;
    ComponentActivity owner = this.activity;
    // The same activity is passed as both arguments to ownerFactory.a.
    return ownerFactory.a(owner, owner);
  }
}
