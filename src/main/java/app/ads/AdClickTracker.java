/*
 * Keeps an ad click count in private SharedPreferences, together with the time the current
 * counting window began. recordClick updates both and reports the limit, while isClickLimitReached
 * only reads them. A window lasts 18 hours from its first click, because the timestamp is written
 * only when a window starts and never on later clicks. The limit is AdRemoteConfig's
 * maxClickPerDay, read on every check, and each method fetches the preferences anew through the
 * application context.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavia.player.application.MiMiApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Counts ad clicks within a time window and tells when the click limit is reached.
 */
public final class AdClickTracker {
    public static final Companion Companion = new Companion(null);
    public static AdClickTracker instance = new AdClickTracker();

    public final String prefsName = "main.app.ad.status.preference";
    public final String clickTimesKey = "main.app.ad.status.click.time.stamps.key";
    public final String clickCountKey = "main.app.ad.status.click.count.key";
    // 18 hours
    public final long intervalMs = 64800000L;

    public final SharedPreferences getPrefs() {
        SharedPreferences prefs = MiMiApplication.Companion.getAppContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "MiMiApplication.appConte\u2026xt.MODE_PRIVATE\n        )");
        return prefs;
    }

    public final boolean isClickLimitReached() {
        SharedPreferences prefs = getPrefs();
        // A stored value of -1 means no click has ever been recorded.
        long lastTs = prefs.getLong(clickTimesKey, -1L);
        if (lastTs < 0) return false;

        long elapsed = System.currentTimeMillis() - lastTs;
        if (elapsed > intervalMs) return false; // new window

        int count = getClickCount();
        // The stored count is not reset here. A count left from an expired window is ignored by
        // the time check above, and recordClick resets it on the next click.
        return count >= AdRemoteConfig.instance.maxClickPerDay;
    }

    public final boolean recordClick() {
        SharedPreferences prefs = getPrefs();
        long lastTs = prefs.getLong(clickTimesKey, -1L);
        boolean limitReached = false;

        if (lastTs < 0) {
            // No click recorded yet
            saveClickCount(1);
            long now = System.currentTimeMillis();
            SharedPreferences.Editor e = getPrefs().edit();
            if (e != null) {
                e.putLong(clickTimesKey, now);
                e.apply();
            }
        } else {
            long elapsed = System.currentTimeMillis() - lastTs;
            if (elapsed > intervalMs) {
                saveClickCount(1);
                // record the click ts
                long now = System.currentTimeMillis();
                SharedPreferences prefs2 = getPrefs();
                SharedPreferences.Editor e = prefs2.edit();
                if (e != null) {
                    e.putLong(clickTimesKey, now);
                    e.apply();
                }
            } else {
                int count = getClickCount();
                saveClickCount(count + 1);
                // The limit is judged on the count before this click. With maxClickPerDay 3, a
                // window's first click stores 1 and returns false, the next clicks store 2 and 3
                // and return false, and the fourth stores 4 and is the first to return true.
                limitReached = count >= AdRemoteConfig.instance.maxClickPerDay;
            }
        }

        return limitReached;
    }

    public final int getClickCount() {
        return getPrefs().getInt(clickCountKey, 0);
    }

    public final void saveClickCount(int count) {
        SharedPreferences.Editor e = getPrefs().edit();
        if (e != null) {
            e.putInt(clickCountKey, count);
            e.apply();
        }
    }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }

        public final AdClickTracker getInstance() {
            return instance;
        }
    }
}
