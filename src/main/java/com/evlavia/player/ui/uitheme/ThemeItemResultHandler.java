package com.evlavia.player.ui.uitheme;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Handles the result from the [ThemeDetailActivity].
 * This is similar to [ThemeDetailResultHandler] but is used when a theme item is clicked in the list.
 */
public final class ThemeItemResultHandler extends Lambda implements Function2 {
  public final ThemeActivity activity;

  public ThemeItemResultHandler(final ThemeActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object code, Object data) {
    this.invoke(((Number) code).intValue(), (Intent) data);
    return kotlin.Unit.INSTANCE;
  }

  /**
   * The result is ignored here as well. The theme is reapplied first, then the list is reloaded so
   * it reflects the current theme.
   */
  public final void invoke(int code, Intent data) {
    activity.applyTheme();
    activity.getViewModel().loadTheme();
  }
}
