package com.evlavia.player.ui.uitheme;

import kotlin.jvm.internal.Lambda;

import app.theme.ThemeAdapter;

/**
 * Creates a new instance of [ThemeAdapter].
 * This is used by a lazy delegate to create the adapter on first access.
 */
public final class ThemeAdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final ThemeAdapterFactory INSTANCE;

  /**
   * This factory holds no state, so one shared instance serves every activity.
   */
  public ThemeAdapterFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Every call returns a new adapter. It is the lazy holder in ThemeActivity that keeps a single
    // adapter per activity.
    return new ThemeAdapter();
  }

  static {
    ThemeAdapterFactory factory = new ThemeAdapterFactory();
    INSTANCE = factory;
  }
}
