/*
 * Keeps the last show times of rewarded, interstitial and app-open ads as epoch-millisecond longs
 * in one private SharedPreferences file, reached through the static instance. Each record method
 * opens a fresh editor from getPrefs, writes System.currentTimeMillis(), for some keys shifted
 * back by a delay, and saves with apply, which writes asynchronously. The $default helpers take a
 * bit mask whose lowest bit, when set, replaces the delay with zero; every ad callback here passes
 * mask 1, so they store the plain current time.
 */
package app.ads;

import android.content.SharedPreferences;

import com.evlavia.player.application.MiMiApplication;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdPrefs {
    public final static Companion Companion = new Companion(null);
    public static AdPrefs instance = new AdPrefs();
    public final String interTimeKey;
    public final String openAppTimeKey;
    public final String prefsName;
    public final String rewardTimeKey;

    public AdPrefs() {
        this.prefsName = "main.app.settings.preference";
        this.rewardTimeKey = "reward.ad.show.time_key";
        this.interTimeKey = "inter.ad.show.time_key";
        this.openAppTimeKey = "open.app.ad.show.time_key";
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, and the file is looked up again from the application
        // context on every call.
        SharedPreferences sharedPreferences = MiMiApplication.Companion.getAppContext().getSharedPreferences(this.prefsName, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "MiMiApplication.appConte\u2026xt.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    public static void recordInterTime$default(AdPrefs adPrefs, long delaySeconds, int mask) {
        // Example: mask 1 with delaySeconds 30 stores now minus 0 ms, while mask 0 with 30 stores
        // now minus 30000 ms.
        adPrefs.recordInterTime((mask & 1) != 0 ? 0L : delaySeconds);
    }

    // Stores the current time shifted back by the given number of seconds
    public final void recordInterTime(final long delaySeconds) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (editor != null) {
            // Backdating makes the stored time look older; e.g. delaySeconds 5 at now = 100000 ms
            // stores 95000.
            editor.putLong(this.interTimeKey, System.currentTimeMillis() - (1000 * delaySeconds));
            editor.apply();
        }
    }

    public final void recordRewardTime() {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (editor != null) {
            // The reward time is never backdated; it is exactly the moment of the call.
            editor.putLong(this.rewardTimeKey, System.currentTimeMillis());
            editor.apply();
        }
    }


    public final String getRewardTimeKey() {
        return this.rewardTimeKey;
    }

    public final String getInterTimeKey() {
        return this.interTimeKey;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AdPrefs getInstance() {
            return instance;
        }
    }

    /**
     * Writes openAppTimeKey directly, with no instance method behind it, using the same mask rule
     * and millisecond shift as recordInterTime$default.
     */
    public static void recordOpenAppTime$default(AdPrefs adPrefs, long delaySeconds, int mask) {
        if ((mask & 1) != 0) {
            delaySeconds = 0;
        }
        SharedPreferences.Editor editor = adPrefs.getPrefs().edit();
        if (editor != null) {
            editor.putLong(adPrefs.openAppTimeKey, System.currentTimeMillis() - (delaySeconds * 1000));
            editor.apply();
        }

    }
}
