/*
 * Function0 that returns a new ThemeAdapter on each invoke; ThemeDetailActivity passes the shared
 * ADAPTER_FACTORY to LazyKt.lazy, so its adapter is built once, on first use.
 */
package com.evlavia.player.ui.uitheme.torbezo;

import app.torbezo.ThemeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeAdapterFactory extends Lambda<ThemeAdapter> implements Function0<ThemeAdapter> {
    public static final ThemeAdapterFactory ADAPTER_FACTORY = new ThemeAdapterFactory();

    @Override
    public final ThemeAdapter invoke() {
        return new ThemeAdapter();
    }

    public ThemeAdapterFactory() {
        super(0);
    }
}
