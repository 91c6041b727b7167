package com.evlavia.player.ui.uitheme;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Handles the result from the [ThemeDetailActivity] opened for a theme change event.
 * It applies the current theme and reloads the themes.
 */
public final class ThemeDetailResultHandler extends Lambda implements Function2 {
  public final ThemeActivity activity;

  public ThemeDetailResultHandler(final ThemeActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object code, Object data) {
    this.invoke(((Number) code).intValue(), (Intent) data);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * The code and data are ignored. Any return from the detail screen, including a cancel,
   * reapplies the theme before reloading the list.
   */
  public final void invoke(int code, Intent data) {
    this.activity.applyTheme();
    this.activity.getViewModel().loadTheme();
  }
}
