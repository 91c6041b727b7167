/*
 * A shared, argument-free Kotlin function object that builds a new NowPlayingAdapter each time it
 * is invoked, and serves as a lazy initializer.
 */
package com.evlavia.player.ui.uinowplaying;

import app.nowplaying.adapter.NowPlayingAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
		public static final AdapterFactory INSTANCE = new AdapterFactory();

		public AdapterFactory() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new NowPlayingAdapter();
		}
	}
