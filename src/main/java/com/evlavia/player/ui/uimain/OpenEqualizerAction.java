/*
 * Opens the system audio-effect control panel for the music service's current audio session. If
 * there is no usable session id, or nothing handles the panel intent, it shows a toast instead.
 */
package com.evlavia.player.ui.uimain;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.extensions.ToastDuration;
import app.extensions.ToastUtils;

public final class OpenEqualizerAction extends Lambda implements Function0 {
    /**
     * Supplies the MainActivity that is used both for the toasts and to launch the panel intent.
     */
    public final MainActivityEqualizerHost host;

    public OpenEqualizerAction(MainActivityEqualizerHost mainActivityEqualizerHost) {
        super(0);
        this.host = mainActivityEqualizerHost;
    }

    @Override
    public Object invoke() {
        MainActivity context = host.activity;
        // A missing session id becomes -1. Both -1 and -4 show the no-audio toast, and any other value
        // is sent to the panel.
        Integer num = MusicService.audioSessionId;
        int i = num != null ? num : -1;
        if (i == -1 || i == -4) {
            ToastUtils.instance.show(context, com.evlavia.player.R.string.no_audio_id, ToastDuration.LONG);
        } else {
            try {
                // The session id goes in the standard audio-session extra, so the panel targets
                // that playback session.
                Intent addFlags = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL").putExtra("android.media.extra.AUDIO_SESSION", i).putExtra("android.media.extra.CONTENT_TYPE", 0);
                context.launchIntent(addFlags, 0, null, null);
            } catch (ActivityNotFoundException unused) {
                ToastUtils.instance.show(context, com.evlavia.player.R.string.no_equalizer, ToastDuration.LONG);
            }
        }
        return Unit.INSTANCE;
    }
}
