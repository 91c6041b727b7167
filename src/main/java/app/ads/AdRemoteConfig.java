/*
 * Holds the app's ad and notification settings in one eagerly built instance, whose constructor
 * loads each setting from PreferenceStore and writes it back. fetchConfig pulls Firebase Remote
 * Config through its internal fetch and activate handlers and reads every key. For a positive
 * version_code it copies the values into both the fields and the store before calling back. Failed
 * fetches, and fetches whose version_code is not positive, go to retryFetch, which fetches again
 * until maxRetries attempts have failed and then calls back without applying anything.
 * Notification hours come from a '-'-separated string that parseHourList turns into the ShowHours
 * list.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;

import com.google.firebase.remoteconfig.ActivateContinuation;
import kotlin.collections.CollectionsKt;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import app.debug.DebugLog;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import app.prefs.switchmap.PreferenceStore;
import kotlin.text.StringsKt;
import app.util2.MappingUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Ad settings from Firebase Remote Config, cached in preferences, with
 * retried fetches.
 */
public final class AdRemoteConfig {
    public static final Companion Companion = new Companion(null);
    /**
     * Built while the class initialises, so the first use of AdRemoteConfig already runs the
     * constructor's preference reads.
     */
    public static AdRemoteConfig instance = new AdRemoteConfig();

    /**
     * Ad network name; it starts as admob and is replaced by the remote key_ads_type on each
     * applied fetch.
     */
    public String adsType = "admob";
    /**
     * Starts at 1, but the constructor replaces it with the cached version_code, whose fallback is
     * 8.
     */
    public int versionCode = 1;
    public String versionName = "1.0.0";
    /**
     * Seconds between interstitials; the fail variant below is the interval
     * InterstitialLoadCallback records after a failed interstitial load.
     */
    public long interstitialIntervalSec;
    public long interstitialFailIntervalSec;
    public long rewardIntervalMin;
    public long openIntervalSec;
    public ShowHours hours;
    /**
     * Total fetch attempts before retryFetch gives up, counting the first one.
     */
    public final int maxRetries;
    /**
     * Failed attempts so far; cleared when values are applied or when retryFetch gives up.
     */
    public int retryCount;
    public int rateOfItem;
    public boolean activeOnline;
    public int forceUpdateVersion;
    /**
     * Clicks allowed per AdClickTracker window; a fetched value is raised to at least 3, while the
     * cached fallback is 5.
     */
    public int maxClickPerDay;
    public boolean admobLimited;

    public AdRemoteConfig() {
        this.interstitialIntervalSec = 300L;
        this.interstitialFailIntervalSec = 150L;
        this.rewardIntervalMin = 60L;
        this.openIntervalSec = 300L;
        // Mask 1 selects a fresh empty list, so hours starts empty before hour 20 is offered to it
        // with an InitialHourMatcher for 20.
        this.hours = new ShowHours(null, 1, null);
        AdRemoteConfig self = this;
        Integer prime = 20;
        MappingUtilsKt.addOnlyOne(self.hours.hours, prime, new InitialHourMatcher(20));
        // This 3 is overwritten a few lines below by the cached max_click_per_day, whose fallback
        // is defaultLimit, 5.
        this.maxClickPerDay = 3;
        Integer defaultLimit = 5;
        this.maxRetries = 5;
        this.rateOfItem = 5;

        // Restore the cached values
        Class<Boolean> boolType = boolean.class;
        // Every setting follows one pattern: read with a fallback, write the result straight back,
        // then copy it into the field, so every key has been written by the end of the
        // constructor. For active_online the fallback is the field's own current value, false.
        Boolean cachedOnline = (Boolean) PreferenceStore.companion.getInstance()
                .readOrDefault("active_online", boolType, Boolean.valueOf(self.activeOnline));
        PreferenceStore.companion.getInstance().write("active_online",
                cachedOnline.booleanValue());
        self.activeOnline = cachedOnline.booleanValue();

        Class<Integer> intType = int.class;
        int cachedVersionCode = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("version_code", intType, Integer.valueOf(8))).intValue();
        PreferenceStore.companion.getInstance().write("version_code", cachedVersionCode);
        self.versionCode = cachedVersionCode;

        Class<Long> longType = long.class;
        long cachedRewardInterval = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("interval_reward_ad_min", longType, Long.valueOf(60L))).longValue();
        PreferenceStore.companion.getInstance().write("interval_reward_ad_min", cachedRewardInterval);
        self.rewardIntervalMin = cachedRewardInterval;

        long cachedOpenInterval = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("interval_open_ad_sec", longType, Long.valueOf(300L))).longValue();
        PreferenceStore.companion.getInstance().write("interval_open_ad_sec", cachedOpenInterval);
        self.openIntervalSec = cachedOpenInterval;

        long cachedInterInterval = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("interval_inter_ad_sec", longType, Long.valueOf(300L))).longValue();
        PreferenceStore.companion.getInstance().write("interval_inter_ad_sec", cachedInterInterval);
        self.interstitialIntervalSec = cachedInterInterval;

        long cachedInterFail = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("interval_inter_ad_fail_sec", longType, Long.valueOf(150L))).longValue();
        PreferenceStore.companion.getInstance().write("interval_inter_ad_fail_sec", cachedInterFail);
        self.interstitialFailIntervalSec = cachedInterFail;

        // interval_open_ad_fail_sec is read and written back, but no field keeps it.
        long cachedOpenFail = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("interval_open_ad_fail_sec", longType, Long.valueOf(150L))).longValue();
        PreferenceStore.companion.getInstance().write("interval_open_ad_fail_sec", cachedOpenFail);

        int cachedForceUpdate = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("force_update_app_8", intType, Integer.valueOf(0))).intValue();
        PreferenceStore.companion.getInstance().write("force_update_app_8", cachedForceUpdate);
        self.forceUpdateVersion = cachedForceUpdate;

        // The fallback is a list holding only 20 (prime); whatever readOrDefault returns replaces
        // the whole ShowHours built above.
        ShowHours cachedHours = PreferenceStore.companion.getInstance()
                .readOrDefault("hour_show_notification", ShowHours.class,
                        new ShowHours(CollectionsKt.arrayListOf(new Integer[]{prime})));
        PreferenceStore.companion.getInstance().write("hour_show_notification", cachedHours);
        self.hours = cachedHours;

        // Both max_click_per_day and key_rate_of_item fall back to defaultLimit, 5, not to the 3
        // assigned earlier.
        int cachedMaxClick = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("max_click_per_day", intType, defaultLimit)).intValue();
        PreferenceStore.companion.getInstance().write("max_click_per_day", cachedMaxClick);
        self.maxClickPerDay = cachedMaxClick;

        int cachedRate = ((Number) PreferenceStore.companion.getInstance()
                .readOrDefault("key_rate_of_item", intType, defaultLimit)).intValue();
        PreferenceStore.companion.getInstance().write("key_rate_of_item", cachedRate);
        self.rateOfItem = cachedRate;

        String cachedAdsType = PreferenceStore.companion.getInstance()
                .readOrDefault("key_ads_type", String.class, "admob");
        PreferenceStore.companion.getInstance().write("key_ads_type", cachedAdsType);
        self.adsType = cachedAdsType;

        Boolean cachedAdmobLimit = (Boolean) PreferenceStore.companion.getInstance()
                .readOrDefault("key_admob_limit", boolType, Boolean.FALSE);
        PreferenceStore.companion.getInstance().write("key_admob_limit", cachedAdmobLimit.booleanValue());
        self.admobLimited = cachedAdmobLimit.booleanValue();
    }

    /* Adds the hours of a '-'-separated list to the notification hours */
    public static final void parseHourList(AdRemoteConfig self, String hourList) {
        Iterable<String> parts;
        // Any exception ends the parse; hours handled before it stay as addOnlyOne left them.
        try {
            // Splits on every '-' with no limit, so "8-12-x-20" gives 8, 12, x, 20, and
            // toIntOrNull then drops x. Spaces are not trimmed, so "8- 12" keeps only 8, and an
            // empty string yields no numbers at all.
            parts = StringsKt.split(hourList, new String[]{"-"}, false, 0);
            ArrayList<Integer> tokens = new ArrayList<Integer>();
            for (String s1 : parts) {
                Integer n1 = StringsKt.toIntOrNull(s1);
                if (n1 != null) {
                    tokens.add(n1);
                }
            }
            ShowHours j = self.hours;
            for (Integer n : tokens) {
                int i2 = n.intValue();
                // Each number is passed to addOnlyOne with a HourMatcher for that same number,
                // which is true for list entries equal to it.
                MappingUtilsKt.addOnlyOne(j.hours, i2, new HourMatcher(i2));
            }
        } catch (Exception ex) {
            ex.getMessage();
            StackTraceElement element = new Throwable().getStackTrace()[1];
        }
    }

    /* Fetches again until maxRetries is reached, then resets the counter and calls back */
    public static final void retryFetch(AdRemoteConfig self, Function0<Unit> cb) {
        // The counter is raised before the test. With maxRetries 5, the counts 1 to 4 each trigger
        // a new fetch and the fifth consecutive failure gives up, which makes five attempts in
        // all.
        if (++self.retryCount < self.maxRetries) {
            self.fetchConfig(cb);
        } else {
            // Resetting before the callback lets a later fetchConfig call start with a full set of
            // attempts.
            self.retryCount = 0;
            // The callback runs although nothing was applied, so the fields keep their cached or
            // earlier values.
            if (cb != null) cb.invoke();
        }
    }

    /* Fetches and activates the remote config, then applies and caches its values */
    public final void fetchConfig(Function0<Unit> cb) {
        // Works on Firebase Remote Config internals directly. The fetch handler's fetched-configs
        // task is continued with a FetchContinuation on the handler's executor, and the result is
        // mapped to a Void task so that only success or failure reaches the listener.
        FirebaseRemoteConfig cfg = FirebaseRemoteConfig.getInstance();
        ConfigFetchHandler core = cfg.fetchHandler;
        core.fetchedConfigsCache.get()
                .continueWithTask(core.executor, new FetchContinuation(core, 0L))
                .onSuccessTask(fetchResponse -> Tasks.<Void>forResult(null))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Intrinsics.checkNotNullParameter(task, "task");
                        // Success here covers only the fetch step; the values are read after the
                        // activation step that follows.
                        if (task.isSuccessful()) {
                            DebugLog.trace();
                            // Activate the fetched values, then read them
                            FirebaseRemoteConfig fbRemote = FirebaseRemoteConfig.getInstance();
                            // Both cache tasks are awaited together so that ActivateContinuation
                            // receives the fetched and the currently activated configs at once.
                            Task<ConfigContainer> fetchedConfigs =
                                    fbRemote.fetchedConfigsCache.get();
                            Task<ConfigContainer> activatedConfigs =
                                    fbRemote.activatedConfigsCache.get();
                            // The reads below run once the activation task has completed.
                            Tasks.whenAllComplete(fetchedConfigs, activatedConfigs)
                                    .continueWithTask(fbRemote.executor,
                                            new ActivateContinuation(fbRemote, fetchedConfigs, activatedConfigs))
                                    .addOnCompleteListener(activation -> {

                            // FirebaseRemoteConfig's getLong gives 0 for a missing key, so a
                            // missing version_code is treated as a failed fetch below.
                            long vc = FirebaseRemoteConfig.getInstance().getLong("version_code");
                            long rewardMin = FirebaseRemoteConfig.getInstance().getLong("interval_reward_ad_min");
                            long openSec = FirebaseRemoteConfig.getInstance().getLong("interval_open_ad_sec");
                            long interSec = FirebaseRemoteConfig.getInstance().getLong("interval_inter_ad_sec");
                            long interFailSec = FirebaseRemoteConfig.getInstance().getLong("interval_inter_ad_fail_sec");
                            String hourStr = FirebaseRemoteConfig.getInstance().getString("hour_show_notification");
                            long forceUpdate = FirebaseRemoteConfig.getInstance().getLong("force_update_app_8");
                            long maxClick = FirebaseRemoteConfig.getInstance().getLong("max_click_per_day");
                            long rate = FirebaseRemoteConfig.getInstance().getLong("key_rate_of_item");
                            // Only a remote value of exactly 1 sets active; the remote key is
                            // active_online_8, but it is cached under active_online.
                            boolean active = FirebaseRemoteConfig.getInstance().getLong("active_online_8") == 1L;
                            String adsTypeVal = FirebaseRemoteConfig.getInstance().getString("key_ads_type");
                            long openFailSec = FirebaseRemoteConfig.getInstance().getLong("interval_open_ad_fail_sec");

                            // key_admob_limit: activated value first, then the default
                            ConfigGetParameterHandler staged = FirebaseRemoteConfig.getInstance().getHandler;
                            // The activated string is tested against the true and false patterns,
                            // and listeners are called only when it matches one of them. A value
                            // matching neither, or no value, falls back to the defaults cache.
                            // When that gives no match either, the key is logged as missing and
                            // the result is false.
                            String raw = ConfigGetParameterHandler.getStringFromCache(staged.activatedCache, "key_admob_limit");
                            boolean admobLimit;
                            if (raw != null) {
                                if (ConfigGetParameterHandler.TRUE_PATTERN.matcher(raw).matches()) {
                                    staged.callListeners("key_admob_limit",
                                            ConfigGetParameterHandler.getConfigsFromCache(staged.activatedCache));
                                    admobLimit = true;
                                } else {
                                    if (ConfigGetParameterHandler.FALSE_PATTERN.matcher(raw).matches()) {
                                        staged.callListeners("key_admob_limit",
                                                ConfigGetParameterHandler.getConfigsFromCache(staged.activatedCache));
                                        admobLimit = false;
                                    } else {
                                    String defVal = ConfigGetParameterHandler.getStringFromCache(staged.defaultsCache, "key_admob_limit");
                                    if (defVal != null) {
                                        if (ConfigGetParameterHandler.TRUE_PATTERN.matcher(defVal).matches()) {
                                            admobLimit = true;
                                        } else if (ConfigGetParameterHandler.FALSE_PATTERN.matcher(defVal).matches()) {
                                            admobLimit = false;
                                        } else {
                                            ConfigGetParameterHandler.logMissingValue("key_admob_limit", "Boolean");
                                            admobLimit = false;
                                        }
                                    } else {
                                        ConfigGetParameterHandler.logMissingValue("key_admob_limit", "Boolean");
                                        admobLimit = false;
                                    }
                                    }
                                }
                            } else {
                                String defVal = ConfigGetParameterHandler.getStringFromCache(staged.defaultsCache, "key_admob_limit");
                                if (defVal != null) {
                                    if (ConfigGetParameterHandler.TRUE_PATTERN.matcher(defVal).matches()) {
                                        admobLimit = true;
                                    } else if (ConfigGetParameterHandler.FALSE_PATTERN.matcher(defVal).matches()) {
                                        admobLimit = false;
                                    } else {
                                        ConfigGetParameterHandler.logMissingValue("key_admob_limit", "Boolean");
                                        admobLimit = false;
                                    }
                                } else {
                                    ConfigGetParameterHandler.logMissingValue("key_admob_limit", "Boolean");
                                    admobLimit = false;
                                }
                            }

                            // ── apply and cache the values ──
                            if (vc > 0L) {
                                // Only a positive version_code applies anything. A value of 0 or
                                // less, including a missing key, goes to retryFetch below even
                                // though the fetch succeeded.
                                try {
                                    // The int cast keeps the low 32 bits, so an out-of-range long
                                    // wraps, for example 4294967297 becomes 1; the same holds for
                                    // the force-update, click and rate casts below.
                                    int vcInt = (int) vc;
                                    AdRemoteConfig parent = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("version_code", vcInt);
                                    parent.versionCode = vcInt;
                                    // Intervals are applied only when positive, so a remote 0
                                    // leaves the cached value in place.
                                    if (rewardMin > 0L) {
                                        AdRemoteConfig p = AdRemoteConfig.this;
                                        PreferenceStore.companion.getInstance().write("interval_reward_ad_min", rewardMin);
                                        p.rewardIntervalMin = rewardMin;
                                    }
                                    if (openSec > 0L) {
                                        AdRemoteConfig p = AdRemoteConfig.this;
                                        PreferenceStore.companion.getInstance().write("interval_open_ad_sec", openSec);
                                        p.openIntervalSec = openSec;
                                    }
                                    if (interSec > 0L) {
                                        AdRemoteConfig p = AdRemoteConfig.this;
                                        PreferenceStore.companion.getInstance().write("interval_inter_ad_sec", interSec);
                                        p.interstitialIntervalSec = interSec;
                                    }
                                    if (interFailSec > 0L) {
                                        AdRemoteConfig p = AdRemoteConfig.this;
                                        PreferenceStore.companion.getInstance().write("interval_inter_ad_fail_sec", interFailSec);
                                        p.interstitialFailIntervalSec = interFailSec;
                                    }
                                    // The open-ad fail interval is stored, but no field of this
                                    // class is set from it.
                                    if (openFailSec > 0L) {
                                        PreferenceStore.companion.getInstance().write("interval_open_ad_fail_sec", openFailSec);
                                    }
                                    // force update
                                    int fu = (int) forceUpdate;
                                    // force_update_app_8 is applied with no positivity check, so a
                                    // remote 0 replaces a previously cached value.
                                    AdRemoteConfig p = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("force_update_app_8", fu);
                                    p.forceUpdateVersion = fu;
                                    // parseHourList works on the list already held in hours, and
                                    // the resulting ShowHours is then written back as a whole.
                                    parseHourList(AdRemoteConfig.this, hourStr);
                                    PreferenceStore.companion.getInstance().write("hour_show_notification", AdRemoteConfig.this.hours);
                                    // The click limit has a floor of 3: a remote 0 or a missing
                                    // key gives 3, and a remote 10 stays 10.
                                    int mx = Math.max(3, (int) maxClick);
                                    p = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("max_click_per_day", mx);
                                    p.maxClickPerDay = mx;
                                    // rateOfItem gets the same floor of 3.
                                    int rt = Math.max(3, (int) rate);
                                    p = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("key_rate_of_item", rt);
                                    p.rateOfItem = rt;
                                    // active, adsType and admobLimit are written unconditionally,
                                    // so their remote values always replace the cached ones when
                                    // this block runs.
                                    p = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("active_online", active);
                                    p.activeOnline = active;
                                    p = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("key_ads_type", adsTypeVal);
                                    p.adsType = adsTypeVal;
                                    p = AdRemoteConfig.this;
                                    PreferenceStore.companion.getInstance().write("key_admob_limit", admobLimit);
                                    p.admobLimited = admobLimit;

                                    // reset retry counter
                                    AdRemoteConfig.this.retryCount = 0;

                                    // trace the applied values
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    int fUpdate = AdRemoteConfig.this.forceUpdateVersion;
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    int fUpdateAgain = AdRemoteConfig.this.forceUpdateVersion;
                                    DebugLog.trace();
                                    int verCodeMin = AdRemoteConfig.this.versionCode;
                                    DebugLog.trace();
                                    String verNameVal = AdRemoteConfig.this.versionName;
                                    DebugLog.trace();
                                    long rwMin = AdRemoteConfig.this.rewardIntervalMin;
                                    DebugLog.trace();
                                    long opSec = AdRemoteConfig.this.openIntervalSec;
                                    DebugLog.trace();
                                    long isec = AdRemoteConfig.this.interstitialIntervalSec;
                                    DebugLog.trace();
                                    DebugLog.trace();
                                    // The callback is reached only when every write above
                                    // succeeded. An exception jumps to the empty catch, and then
                                    // neither the callback nor a retry happens for this fetch.
                                    if (cb != null) cb.invoke();
                                } catch (Exception ex) {
                                    // failures while applying are ignored
                                }
                            } else {
                                // A successful fetch with a non-positive version_code uses up one
                                // attempt here, like a failed one.
                                retryFetch(AdRemoteConfig.this, cb);
                            }
                            });
                        } else {
                            // Error path
                            retryFetch(AdRemoteConfig.this, cb);
                            StackTraceElement element = new Throwable().getStackTrace()[1];
                        }
                    }
                });
    }

    /* Hours at which notifications are shown */
    public static final class ShowHours {
        /* never null */
        public ArrayList<Integer> hours;

        /**
         * Rejects a null list through Kotlin's parameter check before storing it.
         */
        public ShowHours(ArrayList<Integer> initialHours) {
            super();
            Intrinsics.checkNotNullParameter(initialHours, "hours");
            this.hours = initialHours;
        }

        @SuppressWarnings("all")
        public ShowHours(ArrayList h, int n1, DefaultConstructorMarker m) {
            // Bit 1 of n1 means the list argument was omitted; a new empty list is then used and h
            // is ignored.
            this((n1 & 1) != 0 ? new ArrayList<Integer>() : h);
        }

        /**
         * Equivalent to passing mask 1, so the list starts empty.
         */
        public ShowHours() {
            this(null, 1, null);
        }
    }

    public static AdRemoteConfig getInstance() { return instance; }

    public final String getAdsType() { return adsType; }

    public final boolean getActiveOnline() { return activeOnline; }

    public final long getRewardIntervalMin() { return rewardIntervalMin; }

    public final long getInterstitialIntervalSec() { return interstitialIntervalSec; }

    public static final class Companion {
        public Companion() {}
        public Companion(DefaultConstructorMarker marker) { this(); }

        public final AdRemoteConfig getInstance() { return instance; }
    }
}
