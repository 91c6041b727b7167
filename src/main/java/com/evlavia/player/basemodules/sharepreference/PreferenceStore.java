/*
 * Typed access to a handful of settings held by app.prefs.switchmap.PreferenceStore. Each getter
 * reads one fixed key and falls back to a default when the key is absent. Each setter writes the
 * same key. This class keeps no values of its own, so every call goes to the shared underlying
 * store. getRecentSong and getTheme also reject stored objects that lack a required field, giving
 * null and a built-in theme respectively.
 */
package com.evlavia.player.basemodules.sharepreference;

import app.music.library.Song;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();
    public static final PreferenceStoreCompanion Companion = new PreferenceStoreCompanion(null);

    /**
     * Stored and read as the enum itself under key_repeat_mode. repeatValue starts as 0, 1 or 2 in
     * declaration order.
     */
    public enum RepeatMode {
        REPEAT_NONE(0),
        REPEAT_ONE(1),
        REPEAT_ALL(2);
        
        public static final RepeatModeCompanion Companion = new RepeatModeCompanion(null);
        private int repeatValue;

        public static final class RepeatModeCompanion {
            public RepeatModeCompanion() {
            }

            public RepeatModeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        RepeatMode(int repeatValue) {
            this.repeatValue = repeatValue;
        }

        public final int getRepeatValue() {
            return this.repeatValue;
        }

        /**
         * Changes the value on the enum constant itself, so every user of that constant sees the
         * new number.
         */
        public final void setRepeatValue(int repeatValue) {
            this.repeatValue = repeatValue;
        }
    }

    public static final class PreferenceStoreCompanion {
        public PreferenceStoreCompanion() {
        }

        public PreferenceStoreCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final PreferenceStore getINSTANCE() {
            return INSTANCE;
        }
    }

    // The one store, under the names its callers use.
    public static final PreferenceStore instance = INSTANCE;
    public static final PreferenceStoreCompanion companion = Companion;

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * Read-modify-write over two calls. With 3 stored and count 2, it writes 5; a negative count
     * lowers the total, and int overflow wraps.
     */
    public final void addDownloadCount(int count) {
        int total = getDownloadCount() + count;
        app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_count_file_download", total);
    }

    public final int getDownloadCount() {
        // readOrDefault returns a boxed value, so it is read through Number; 0 means nothing has
        // been written yet.
        return ((Number) app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_count_file_download", Integer.TYPE, 0)).intValue();
    }

    public final boolean isAutoNotificationEnabled() {
        // Defaults to true when the key has never been written.
        return app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_enable_auto_notification", Boolean.TYPE, Boolean.TRUE).booleanValue();
    }

    public final long getAlarmPauseMusic() {
        return ((Number) app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_alarm_pause_music", Long.TYPE, 0L)).longValue();
    }

    /**
     * Returns null both when nothing is stored and when the stored song has no data, so callers
     * cannot tell these cases apart.
     */
    public final Song getRecentSong() {
        Song song = app.prefs.switchmap.PreferenceStore.Companion.getInstance().read("key_recent_song_play", Song.class);
        if (song != null && song.getData() != null) {
            return song;
        }
        return null;
    }

    public final RepeatMode getRepeatMode() {
        // REPEAT_NONE when no mode has been saved.
        return app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_repeat_mode", RepeatMode.class, RepeatMode.REPEAT_NONE);
    }

    public final ThemeMusic getTheme() {
        ThemeMusic themeMusic = app.prefs.switchmap.PreferenceStore.Companion.getInstance().read("KEY_THEME", ThemeMusic.class);
        // A stored theme whose check is null counts as unusable. SINO_THEME_12 is built with mask
        // 392, whose bit 8 sets check to TRUE, so the fallback itself passes this test.
        return (themeMusic == null || themeMusic.getChecked() == null) ? ThemeMusic.SINO_THEME_12 : themeMusic;
    }

    public final void setRepeatMode(RepeatMode repeatMode) {
        app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_repeat_mode", repeatMode);
    }

    public final void setShuffleMode(boolean shuffleMode) {
        app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_shuffle_mode", shuffleMode);
    }

    /**
     * Same key and default (false) as isShuffleMode.
     */
    public final boolean getShuffleMode() {
        return isShuffleMode();
    }

    public final boolean isShuffleMode() {
        return app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_shuffle_mode", Boolean.TYPE, Boolean.FALSE).booleanValue();
    }

    public final void setAlarmPauseMusic(long time) {
        app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_alarm_pause_music", time);
    }

    public final void setAutoShowRate(boolean autoShowRate) {
        app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_auto_show_rate", autoShowRate);
    }

    public final void setTheme(ThemeMusic theme) {
        // A null theme is rejected with an exception before anything is written.
        Intrinsics.checkNotNullParameter(theme, "theme");
        app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("KEY_THEME", theme);
    }

    public final boolean isAutoPlay() {
        // Auto play is on unless false has been stored.
        return app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_auto_play", Boolean.TYPE, Boolean.TRUE).booleanValue();
    }
}
