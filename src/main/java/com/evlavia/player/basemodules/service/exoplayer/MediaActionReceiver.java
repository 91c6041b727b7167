/*
 * Handles four media-control broadcast actions: next, prev, pause and stop. The static filter
 * lists all four. Only stop has an effect here. It posts a RefreshPlaylistEvent on the default
 * EventBus, so subscribers of that event react to it rather than to the broadcast itself.
 */
package com.evlavia.player.basemodules.service.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.model.wrapper.RefreshPlaylistEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaActionReceiver extends BroadcastReceiver {
    public static final MediaActionReceiverCompanion Companion = new MediaActionReceiverCompanion(null);
    /**
     * Built once in the static initializer below, with the four actions added in next, prev,
     * pause, stop order.
     */
    public static final IntentFilter INTENT_FILTER;

    public static final class MediaActionReceiverCompanion {
        public MediaActionReceiverCompanion() {
        }

        public MediaActionReceiverCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        INTENT_FILTER = new IntentFilter();
        IntentFilter intentFilter = INTENT_FILTER;
        intentFilter.addAction("com.google.android.exoplayer.next");
        intentFilter.addAction("com.google.android.exoplayer.prev");
        intentFilter.addAction("com.google.android.exoplayer.pause");
        intentFilter.addAction("com.google.android.exoplayer.stop");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.getAction();
        }
        StackTraceElement element = new Throwable().getStackTrace()[1];
        String action = intent != null ? intent.getAction() : null;
        // Only the stop action has an effect; next, prev and pause are ignored here
        if (action == null || action.hashCode() != 1258858586 || !action.equals("com.google.android.exoplayer.stop")) {
            return;
        }
        // The event is posted on the thread that runs onReceive, and EventBus delivers it
        // according to each subscriber's thread mode.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshPlaylistEvent());
    }
}
