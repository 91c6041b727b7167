/*
 * Base activity that gives each screen a view binding, a background theme chosen by the user, and
 * ads from one of three networks: AdMob, AppLovin MAX or IronSource. onCreate picks the network
 * from remote config, adds the banner and sets up IronSource, and only then runs the subclass init
 * hooks. onResume reloads the AppLovin full-screen ads and re-registers the IronSource listeners.
 * Interstitial and rewarded requests share two gates: the click-limit tracker, and a minimum
 * interval since the last show, read from AdPrefs and sized by AdRemoteConfig. Theme changes
 * arrive over EventBus and are applied on the next resume.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ironsource.mediationsdk.IronSource;
import com.evlavia.player.R;
import com.evlavia.player.application.MiMiApplication;
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import app.ads.AdClickTracker;
import app.ads.AdManagerHolder;
import app.ads.AdPrefs;
import app.ads.AdRemoteConfig;
import app.ads.BannerAdListener;
import app.ads.ElapsedTime;
import app.ads.InterstitialAdCallback;
import app.ads.InterstitialAdManager;
import app.ads.InvokeBooleanAction;
import app.ads.BannerAdListener2;
import app.ads.NativeAdLoadedListener;
import app.ads.AdHolder;
import app.ads.RewardListener;
import app.ads.RewardedHolder;
import app.ads.RewardedLoadCallback;
import app.music.library.Song;
import app.ui.ProgressDialog;
import app.ui.SimpleDialog;
import app.util2.MappersKt;
import download.MediaInfoTransport;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import nativead.BaseNativeAdView;
import events.AdShowEvent;
import events.ThemeChangeEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the generated binding, the background and overlay image views, and optionally
 * a banner container through getAdContainer.
 */
public abstract class AdActivity<Binding extends ViewBinding> extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The network serving this screen, set in onCreate from the remote ads type.
     */
    public enum AdNetwork { ADMOB, APPLOVIN, IRONSOURCE }

    public Binding binding;
    /**
     * onCreate overwrites this in every branch before it sets up any ad, so APPLOVIN only holds
     * until then.
     */
    public AdNetwork adNetwork = AdNetwork.APPLOVIN;
    /**
     * Also returned by isInitDeferred and isAdEnabled.
     */
    public boolean adsEnabled = true;
    public final boolean interstitialEnabled = true;
    public final boolean rewardedEnabled = true;

    @Override
    public boolean isInitDeferred() { return adsEnabled; }

    /**
     * Theme last read from PreferenceStore by applyTheme; the background image, blur and overlay
     * alpha all come from it.
     */
    public ThemeMusic mTheme;
    /**
     * Set by onChangeTheme and cleared in onResume after re-applying, so a theme change made while
     * this screen was hidden takes effect when it returns to the front.
     */
    public boolean themeChanged;

    // ===== Banner =====
    public MaxAdView bannerView;
    public MaxAdViewAdListener bannerCallback;
    public double lastBannerTime;

    // ===== Interstitial =====
    public MaxInterstitialAd interstitialAd;
    public MaxAdListener interstitialCallback;
    public double lastAdTime;
    /**
     * Callback of the current interstitial request on the AppLovin and IronSource paths; each
     * request replaces it, and it is called with false here whenever no ad is shown.
     */
    public Function1<? super Boolean, Unit> interstitialResult;

    // ===== Rewarded =====
    public MaxRewardedAd rewardedAd;
    public MaxRewardedAdListener rewardCallback;
    /**
     * Callback of the current rewarded request on the AppLovin and IronSource paths, where showing
     * the ad returns before the reward is known.
     */
    public Function0<Unit> rewardedResult;

    /**
     * Loads a native ad into container only on AdMob, when an AdHolder instance exists and the
     * click limit is not reached. AppLovin, IronSource and a reached click limit hide the
     * container instead. With no AdHolder instance the container is left untouched.
     */
    public static void loadNativeAd(AdActivity activity, Context context, BaseNativeAdView container, View view,
            Function0 onLoaded, int flags, Object marker) {
        switch (activity.adNetwork) {
            case APPLOVIN:
                ViewUtils.hide(container);
                break;

            case ADMOB: {
                AdHolder manager = AdHolder.Companion.getInstance();
                if (manager != null) {
                    if (AdClickTracker.Companion.getInstance().isClickLimitReached()) {
                        ViewUtils.hide(container);
                        break;
                    }

                    String nativeId = context.getString(R.string.ad_native_id);
                    // Both the native-ad listener and the ad listener are handed the container;
                    // the load starts as soon as the chain is built.
                    new AdLoader.Builder(context, nativeId).forNativeAd(new NativeAdLoadedListener(container, null))
                            .withAdListener(new BannerAdListener2(container, null))
                            .withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
                            .loadAd(new AdRequest.Builder().build());
                }
                break;
            }

            case IRONSOURCE:
                ViewUtils.hide(container);
                break;
        }
    }

    // The name NowPlayingActivity calls loadNativeAd by.
    public static void loadBanner$default(AdActivity activity, Context context, BaseNativeAdView container, View view,
            Function0 onLoaded, int flags, Object marker) {
        loadNativeAd(activity, context, container, view, onLoaded, flags, marker);
    }

    /**
     * Static accessor for the activity's AppLovin interstitial; it stays null until onResume runs
     * on the AppLovin network with interstitials enabled.
     */
    public static final MaxInterstitialAd getInterstitialAd(AdActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Static accessor for the AppLovin rewarded ad; it stays null until onResume creates it on the
     * AppLovin network.
     */
    public static final MaxRewardedAd getRewardedAd(AdActivity activity) {
        return activity.rewardedAd;
    }

    /**
     * True on the IronSource network. On the other networks it follows the remote active-online
     * flag, so IronSource can also be set up as the fallback that the AdMob interstitial and
     * reward paths use.
     */
    public final boolean isIronSourceReady() {
        if (adNetwork == AdNetwork.IRONSOURCE) return true;

        return AdRemoteConfig.Companion.getInstance().getActiveOnline();
    }

    /**
     * Adds an AdMob adaptive banner to adContainer. AppLovin falls to default and does nothing
     * here, because onCreate already added a MAX banner, and IronSource hides the container.
     */
    public final void loadBanner(Activity a, ViewGroup adContainer, View view) {
        switch (adNetwork) {
            case ADMOB:
                AdManagerHolder manager = AdManagerHolder.Companion.getInstance();
                // A banner is built only when the manager exists and the click limit is not
                // reached.
                if (manager != null && !AdClickTracker.Companion.getInstance().isClickLimitReached()) {
                    AdView adView = new AdView(a);
                    String bannerId = a.getString(R.string.ad_banner_id);
                    adView.setAdUnitId(bannerId);

                    AdSize adSize;

                    WindowManager windowManager = a.getWindowManager();
                    Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    if (display != null) {
                        display.getMetrics(outMetrics);
                    }

                    // widthPixels holds the density (px per dp), used below as the divisor that
                    // turns pixels into dp.
                    float widthPixels = outMetrics.density;
                    // The width in px comes from DisplayUtils, with the display metrics width used
                    // when DisplayUtils reports 0.
                    float adWidth = DisplayUtils.screenWidth(a);
                    if (adWidth == 0) {
                        adWidth = outMetrics.widthPixels;
                    }

                    // The adaptive size needs a width in dp, truncated to int; for example 1080 px
                    // at density 2.75 gives 392.7, passed as 392.
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, (int) (adWidth / widthPixels));

                    adView.setAdSize(adSize);
                    // The container height is set in px: the ad height in dp times the app
                    // density, rounded. For example 50 dp at 2.75 gives 137.5, which rounds to
                    // 138. This is set before the load, so the space is reserved before the ad
                    // arrives.
                    adContainer.getLayoutParams().height = MathKt.roundToInt(adView.getAdSize().getHeight() * MiMiApplication.companion.getAppContext().getResources().getDisplayMetrics().density);
                    adContainer.addView(adView);

                    AdRequest adRequest = new AdRequest.Builder().build();

                    // BannerAdListener gets both the container and the view before loadAd starts
                    // the request.
                    adView.setAdListener(new BannerAdListener(adContainer, adView, null));
                    adView.loadAd(adRequest);

                    break;

                } else if (manager != null) {
                    ViewUtils.hide(adContainer);
                }

                break;

            case IRONSOURCE:
                ViewUtils.hide(adContainer);
                break;

            default:
                break;
        }
    }

    // Runs onAvailable when a rewarded ad can be shown and the reward cooldown has passed, otherwise onUnavailable
    public final void checkRewardAvailable(Context context, final Function0<Unit> onAvailable, final Function0<Unit> onUnavailable) {
        // Every branch applies the same cooldown: the last reward time in AdPrefs, -1 when none is
        // stored, must be more than getRewardIntervalMin minutes old. For example 5 minutes is
        // 300000 ms.
        switch (adNetwork) {
            case APPLOVIN: {
                // On AppLovin the ad must already be loaded; onResume is where rewardedAd is
                // created and loaded.
                if (rewardedAd.isReady()) {
                    AdPrefs adPrefs = AdPrefs.Companion.getInstance();
                    long lastTime = adPrefs.getPrefs().getLong(adPrefs.getRewardTimeKey(), -1L);
                    boolean allow = true;
                    // A stored -1 means no reward has been recorded yet, so the cooldown check is
                    // skipped and allow stays true.
                    if (lastTime >= 0L) {
                        long limitMs = AdRemoteConfig.Companion.getInstance().getRewardIntervalMin() * 60 * 1000L;
                        allow = ElapsedTime.elapsedSince(lastTime) > limitMs;
                    }
                    if (allow) {
                        onAvailable.invoke();
                        break;
                    }
                }
                onUnavailable.invoke();
                break;
            }

            case ADMOB: {
                final RewardedHolder holder = RewardedHolder.Companion.getInstance();

                // Runs when AdMob can't serve. It offers IronSource when that network is active
                // and has a video, under the same cooldown, and otherwise reports unavailable. It
                // is also passed to the AdMob load callback.
                class RewardFallback extends Lambda implements Function0 {

                    RewardFallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        if (isIronSourceReady()) {
                            if (IronSource.isRewardedVideoAvailable()) {
                                AdPrefs adPrefs = AdPrefs.Companion.getInstance();
                                long lastTime = adPrefs.getPrefs().getLong(adPrefs.getRewardTimeKey(), -1L);
                                boolean allow = true;
                                if (lastTime >= 0L) {
                                    long limitMs = AdRemoteConfig.Companion.getInstance().getRewardIntervalMin() * 60 * 1000L;
                                    allow = ElapsedTime.elapsedSince(lastTime) > limitMs;
                                }
                                if (allow) {
                                    onAvailable.invoke();
                                } else {
                                    onUnavailable.invoke();
                                }
                            } else {
                                onUnavailable.invoke();
                            }
                        } else {
                            onUnavailable.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }

                RewardFallback fallback = new RewardFallback();

                // A reached click limit or an active cooldown goes to the fallback. With a reached
                // click limit, IronSource can therefore still answer available when its own
                // cooldown allows it.
                if (!AdClickTracker.Companion.getInstance().isClickLimitReached()) {
                    AdPrefs adPrefs = AdPrefs.Companion.getInstance();
                    long lastTime = adPrefs.getPrefs().getLong(adPrefs.getRewardTimeKey(), -1L);
                    boolean allow = true;
                    if (lastTime >= 0L) {
                        long limitMs = AdRemoteConfig.Companion.getInstance().getRewardIntervalMin() * 60 * 1000L;
                        allow = ElapsedTime.elapsedSince(lastTime) > limitMs;
                    }
                    if (allow) {
                        // An ad already cached in RewardedHolder answers at once. Otherwise a load
                        // starts, and its callback is given onAvailable and the fallback; neither
                        // is invoked here.
                        if (holder.getRewardedAd() != null) {
                            onAvailable.invoke();
                            break;
                        }
                        String rewardId = context.getString(R.string.ad_reward);
                        RewardedLoadCallback loadCallback = new RewardedLoadCallback(holder, onAvailable, fallback);
                        RewardedAd.load(context, rewardId, new AdRequest.Builder().build(), loadCallback);
                        break;
                    }
                }
                fallback.invoke();
                break;
            }

            case IRONSOURCE: {
                // IronSource answers from its own availability flag and the shared cooldown, with
                // no click-limit check.
                if (IronSource.isRewardedVideoAvailable()) {
                    AdPrefs adPrefs = AdPrefs.Companion.getInstance();
                    long lastTime = adPrefs.getPrefs().getLong(adPrefs.getRewardTimeKey(), -1L);
                    boolean allow = true;
                    if (lastTime >= 0L) {
                        long limitMs = AdRemoteConfig.Companion.getInstance().getRewardIntervalMin() * 60 * 1000L;
                        allow = ElapsedTime.elapsedSince(lastTime) > limitMs;
                    }
                    if (allow) {
                        onAvailable.invoke();
                        break;
                    }
                }
                onUnavailable.invoke();
                break;
            }

            default:
                break;
        }
    }

    public boolean isInterstitialEnabled() { return interstitialEnabled; }

    // Whether this screen shows banner ads.
    public boolean isAdEnabled() { return adsEnabled; }

    /**
     * Shows a full-screen ad when the network has one loaded, the click limit is not reached and
     * getInterstitialIntervalSec seconds have passed since the last one. action receives false on
     * every path where nothing is shown in this call.
     */
    public final void showInterstitial(final Activity activity, final Function1<? super Boolean, Unit> action) {

        boolean allow;

        switch (adNetwork) {
            case ADMOB: {

                final InterstitialAdManager manager = InterstitialAdManager.Companion.getInstance();

                // Wraps the IronSource attempt as a Function0, so it can be attached to the AdMob
                // load below.
                class InterstitialRetry extends Lambda implements Function0 {

                    InterstitialRetry() {
                        super(0);
                    }

                    public Object invoke() {
                        showIronSourceInterstitial(action);

                        return Unit.INSTANCE;
                    }
                }

                Function0 retry = new InterstitialRetry();

                AdPrefs adPrefs = AdPrefs.Companion.getInstance();
                AdRemoteConfig remoteConfig = AdRemoteConfig.Companion.getInstance();

                boolean limit = AdClickTracker.Companion.getInstance().isClickLimitReached();

                if (!limit) {
                    long lastTime = adPrefs.getPrefs().getLong(adPrefs.getInterTimeKey(), -1L);

                    allow = true;
                    // A stored -1 means no interstitial has been recorded, so it is allowed at
                    // once.
                    if (lastTime >= 0L) {

                        // Seconds to ms; for example a 30 s interval gives 30000 ms, and the last
                        // show must be strictly older than that.
                        long limitMs = remoteConfig.getInterstitialIntervalSec() * 1000L;
                        allow = ElapsedTime.elapsedSince(lastTime) > limitMs;
                    }
                } else {
                    allow = false;
                }

                if (!allow) {
                    action.invoke(Boolean.FALSE);
                } else {
                    InterstitialAd interstitial = manager.getInterstitial();
                    if (interstitial != null) {
                        // AdMob delivers full-screen events from show() onward, so the callback
                        // carrying action must be attached before show for this showing to report
                        // through it.
                        interstitial.setFullScreenContentCallback(new InterstitialAdCallback(manager, action, activity));

                        InterstitialAd iRS = manager.getInterstitial();
                        if (iRS != null) {
                            iRS.show(activity);
                        }

                    } else {

                        // No AdMob ad is loaded, so a load starts with the IronSource retry
                        // wrapped in InvokeBooleanAction, and false is reported at once; the
                        // caller continues without waiting for the load.
                        InterstitialAdManager.loadAd$default(manager, activity, false, new InvokeBooleanAction(retry), 2);
                        action.invoke(Boolean.FALSE);
                    }
                }

                break;
            }

            case APPLOVIN:

                // Stored before the checks, so both the false result below and any later ad event
                // read the same callback.
                interstitialResult = action;

                // interstitialAd is created in onResume on this network; here it is only checked
                // for readiness.
                boolean ready = interstitialAd.isReady();

                AdPrefs adPrefs = AdPrefs.Companion.getInstance();
                AdRemoteConfig remoteConfig = AdRemoteConfig.Companion.getInstance();

                long lastTimeApplovin = adPrefs.getPrefs().getLong(adPrefs.getInterTimeKey(), -1L);

                boolean limitApplovin = AdClickTracker.Companion.getInstance().isClickLimitReached();

                if (ready && !limitApplovin) {

                    if (lastTimeApplovin < 0) {
                        allow = true;

                    } else {
                        long limitMs = remoteConfig.getInterstitialIntervalSec() * 1000L;
                        allow = ElapsedTime.elapsedSince(lastTimeApplovin) > limitMs;
                    }

                } else {
                    allow = false;
                }

                // When the ad is shown nothing is invoked here; the result is left in
                // interstitialResult.
                if (allow) {
                    interstitialAd.showAd();

                } else {
                    if (interstitialResult != null) {
                        interstitialResult.invoke(false);
                    }
                }

                break;

            case IRONSOURCE:
                showIronSourceInterstitial(action);
                break;
        }
    }

    /**
     * Serves both the IronSource network and AdMob's retry when no AdMob interstitial is loaded.
     * It applies the same click-limit and interval checks as the other networks.
     */
    public final void showIronSourceInterstitial(final Function1<? super Boolean, Unit> action) {
        interstitialResult = action;

        boolean limit = AdClickTracker.Companion.getInstance().isClickLimitReached();

        AdPrefs adPrefs = AdPrefs.Companion.getInstance();
        AdRemoteConfig remoteConfig = AdRemoteConfig.Companion.getInstance();

        long lastTime = adPrefs.getPrefs().getLong(adPrefs.getInterTimeKey(), -1L);

        boolean allow;

        if (IronSource.isInterstitialReady()) {
            if (!limit) {
                if (lastTime < 0L) {
                    allow = true;

                } else {
                    long limitMs = remoteConfig.getInterstitialIntervalSec() * 1000L;
                    allow = ElapsedTime.elapsedSince(lastTime) > limitMs;
                }

            } else {
                allow = false;
            }

            if (allow) {
                // The AdShowEvent is posted before showInterstitial, so EventBus subscribers see
                // it before the ad opens.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AdShowEvent(false));
                IronSource.showInterstitial();

            } else {
                if (interstitialResult != null) {
                    interstitialResult.invoke(false);
                }
            }

        } else {
            // No ad is ready, so a load is requested for a later call and false is reported now.
            IronSource.loadInterstitial();

            if (interstitialResult != null) {
                interstitialResult.invoke(false);
            }
        }
    }

    /**
     * Shows a rewarded ad on the current network; action is the reward continuation.
     */
    public final void showRewardAd(Activity a, Function0<Unit> action) {

        switch (adNetwork) {
            case ADMOB: {

                final RewardedHolder holder = RewardedHolder.Companion.getInstance();

                // Ready means RewardedHolder still holds a loaded AdMob ad.
                boolean ready = holder.getRewardedAd() != null;

                if (ready) {
                    RewardListener listener = new RewardListener(holder, action);
                    RewardedAd rewarded = holder.getRewardedAd();
                    if (rewarded != null) {
                        rewarded.show(a, listener);
                    }
                    // The holder is cleared right after show, because an AdMob RewardedAd can be
                    // shown only once; the next checkRewardAvailable then loads a fresh one.
                    holder.setRewardedAd(null);

                } else {
                    // With no AdMob ad, IronSource is tried; its reward arrives through the
                    // listener, so action is kept in rewardedResult.
                    boolean ready2 = IronSource.isRewardedVideoAvailable();
                    if (ready2) {
                        rewardedResult = action;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AdShowEvent(false));
                        IronSource.showRewardedVideo();

                    } else {
                        // Neither AdMob nor IronSource has a video, so action runs directly and
                        // the caller's follow-up still happens without an ad.
                        action.invoke();
                    }
                }

                break;
            }

            case APPLOVIN:
                // Stored first; the reward is reported through the AppLovin listener built with
                // this activity.
                rewardedResult = action;
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd();
                }

                break;

            case IRONSOURCE:

                rewardedResult = action;

                boolean ready2 = IronSource.isRewardedVideoAvailable();
                if (ready2) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AdShowEvent(false));
                    IronSource.showRewardedVideo();
                }

                break;
        }
    }

    /**
     * Shows a progress dialog, then lets checkRewardAvailable choose the path. When a reward ad
     * can be shown, the user gets a dialog offering to watch one, launched through
     * DownloadSingleLauncher. When it can't, the song goes straight to DownloadService. Both paths
     * dismiss the progress dialog first.
     */
    public final void downloadSong(final Song song) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();

        class RewardDialogAction extends DownloadSingleParams {

            RewardDialogAction(AdActivity<Binding> activity, Song song) {
                super(activity, song);
            }

            public Object invoke() {
                try {
                    progressDialog.dismiss();

                    SimpleDialog dialog = new SimpleDialog(AdActivity.this, false, 2, null);

                    DownloadSingleLauncher l = new DownloadSingleLauncher(this);

                    String title = getResources().getString(R.string.title_dialog_common_notification);

                    // The body joins two string resources with a question mark and a blank line
                    // between them.
                    String body = getString(R.string.body_dialog_reward2) + "?\n\n" + getString(R.string.body_dialog_reward3);

                    String ok = getString(R.string.common_watch_now);
                    String f = getResources().getString(R.string.common_cancel);

                    SimpleDialog.configure$default(dialog, l, null, title, body, f, ok, 2);

                } catch (IllegalArgumentException e) {
                    e.getMessage();
                }

                return Unit.INSTANCE;
            }
        }

        class DownloadAction extends Lambda implements Function0 {

            DownloadAction() {
                super(0);
            }

            public Object invoke() {
                try {
                    progressDialog.dismiss();

                    // The download count goes up before the service is started.
                    PreferenceStore.Companion.getINSTANCE().addDownloadCount(1);

                    Context context = AdActivity.this;
                    // A list of one MediaInfoTransport is built from the song, since the service
                    // reads a parcelable list under extra_media_info.
                    ArrayList<MediaInfoTransport> l = CollectionsKt.arrayListOf(new MediaInfoTransport[]{
                            MappersKt.mapToMediaTransport(song)});

                    // context is this activity, so the null check always passes here.
                    if (context != null) {
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.putExtra("extra_action", 1);
                        intent.putParcelableArrayListExtra("extra_media_info", l);
                        context.startService(intent);
                    }
                    AdActivity.this.showToast(R.string.toast_start_download);
                    // Turns the loading indicator off once the download has been handed to the
                    // service.
                    DisplayUtils.setLoading(AdActivity.this, false, null, null, 7);

                } catch (IllegalArgumentException e) {
                    e.getMessage();
                }

                return Unit.INSTANCE;
            }
        }

        RewardDialogAction rewardDialogInvoker = new RewardDialogAction(this, song);
        DownloadAction downloadInvoker = new DownloadAction();

        // Argument order matters: the dialog runs when a reward is available, and the direct
        // download runs when it is not.
        checkRewardAvailable(this, rewardDialogInvoker, downloadInvoker);
    }

    /**
     * Delivered on the main thread, and it only sets a flag; the work is deferred to onResume.
     */
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onChangeTheme(ThemeChangeEvent event) {
        themeChanged = true;
    }

    @Override
    public void inflateContentView() {
        // Relies on binding having been set in onCreate before super.onCreate ran.
        setContentView(getBinding().getRoot());
    }

    public final Binding getBinding() {
        return this.binding;
    }

    // The binding under the name the Kotlin screens read it by.
    public final Binding getMViewBinding() {
        return getBinding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater();
        // The binding is set before super.onCreate, so that inflateContentView finds it if the
        // base class calls it from there.
        this.binding = this.inflateBinding(inflater);

        super.onCreate(savedInstanceState);

        AdRemoteConfig remoteConfig = AdRemoteConfig.Companion.getInstance();

        // Any adsType other than applovin or ironsource, including null, selects AdMob; calling
        // equals on the literal handles null.
        String adsType = remoteConfig.getAdsType();
        if ("applovin".equals(adsType)) {
            this.adNetwork = AdNetwork.APPLOVIN;
        } else if ("ironsource".equals(adsType)) {
            this.adNetwork = AdNetwork.IRONSOURCE;
        } else {
            this.adNetwork = AdNetwork.ADMOB;
        }

        // Adjusts window flags, then sets a status bar colour of 0, which is fully transparent in
        // ARGB.
        this.getWindow().addFlags(Integer.MIN_VALUE);
        this.getWindow().clearFlags(67108864);
        this.getWindow().addFlags(134217728);

        Window window = this.getWindow();

        window.setStatusBarColor(0);
        // Registered here and unregistered in onDestroy, so onChangeTheme receives events for the
        // whole life of the activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        applyTheme();

        // The three AppLovin listeners are built once here. The banner gets its listener below,
        // and the interstitial and rewarded ads get theirs in onResume.
        interstitialCallback = new AppLovinInterstitialListener(this);
        bannerCallback = new AppLovinBannerListener(this);
        rewardCallback = new AppLovinRewardedListener(this);

        ViewGroup adContainer = getAdContainer();

        // A banner is added only on screens that override getAdContainer. Both non-AdMob networks
        // get a MAX banner here, while AdMob hides the container here and uses loadBanner.
        if (adContainer != null) {
            if (adNetwork != AdNetwork.ADMOB) {
                bannerView = new MaxAdView("YOUR_APPLOVIN_BANNER_AD_UNIT_ID", this);
                bannerView.setListener(bannerCallback);

                // The banner height comes from the size50 dimension, in px.
                int height = this.getResources().getDimensionPixelSize(R.dimen.size50);

                bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                bannerView.setBackgroundResource(R.drawable.bgmimi_native_ad);

                adContainer.addView(bannerView);

                // Load the ad
                bannerView.loadAd();

            } else {
                ViewUtils.hide(adContainer);
            }
        }

        boolean ironSourceReady = isIronSourceReady();

        // IronSource is set up whenever isIronSourceReady is true, not only on its own network.
        // Nothing is initialized when no advertiser id is returned.
        if (ironSourceReady) {
            String advertisingId = IronSource.getAdvertiserId(this);

            if (advertisingId != null) {
                IronSource.setUserId(advertisingId);
                IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);

                // An interstitial is preloaded, so the first show request can be served.
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial();
                }
            }
        }

        // The subclass hooks run last, after the network, theme, banner and IronSource are set up.
        init();
        onLoadData();
        onPostInit();
    }

    /**
     * The background is resolved in this order: a bundled drawable named by the theme, then the
     * theme's image file, then the default drawable, which also sets the AppCompat default night
     * mode to 1. Each load is downscaled on narrow screens and blurred when the blur radius is
     * above 0.
     */
    @SuppressLint("CheckResult")
    public void applyTheme() {
        ThemeMusic theme = PreferenceStore.Companion.getINSTANCE().getTheme();

        mTheme = theme;
        // Subclasses see the new theme before the background request is made.
        onThemeApplied(theme);
        AppCompatImageView bg = getBackgroundImage();

        if (bg != null) {

            Integer drawableId = DisplayUtils.getDrawableId(this, mTheme.getDrawableName());

            // A null id means the theme names no bundled drawable, so its file path is tried next.
            if (drawableId == null) {
                String path = mTheme.getFilePath();
                File fileTheme = new File(path);

                if (fileTheme.exists()) {
                    RequestBuilder<Drawable> request = Glide.with(this).load(mTheme.getFilePath());

                    // On screens 720 px wide or narrower, the override size is width / 1.1 truncated, e.g.
                    // 720 -> 654.
                    if (DisplayUtils.screenWidth(this) <= 720) {
                        request.override((int) (DisplayUtils.screenWidth(this) / 1.1));
                    }

                    // Blurring is skipped at radius 0; any positive radius is passed to
                    // BlurTransformation together with 3.
                    if (mTheme.getBlurRadius() > 0) {
                        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(mTheme.getBlurRadius(), 3));

                        request.apply(options);
                    }

                    request.into(bg);

                } else {
                    RequestBuilder<Drawable> request = Glide.with(this).load(R.drawable.sino_theme_0);

                    if (DisplayUtils.screenWidth(this) <= 720) {
                        request.override((int) (DisplayUtils.screenWidth(this) / 1.1));
                    }

                    if (mTheme.getBlurRadius() > 0) {
                        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(mTheme.getBlurRadius(), 3));

                        request.apply(options);
                    }

                    request.into(bg);
                    AppCompatDelegate.setDefaultNightMode(1);
                }

            } else {
                RequestBuilder<Drawable> request = Glide.with(this).load(drawableId);

                if (DisplayUtils.screenWidth(this) <= 720) {
                    request.override((int) (DisplayUtils.screenWidth(this) / 1.1));
                }

                if (mTheme.getBlurRadius() > 0) {
                    RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(mTheme.getBlurRadius(), 3));

                    request.apply(options);
                }

                request.into(bg);
            }
        }

        ImageView overlay = getOverlayImage();
        if (overlay != null) {
            // The overlay alpha comes from the theme on every apply, including when there is no
            // background view.
            overlay.setAlpha(mTheme.getAlpha());
        }
    }

    // Hook for subclasses to react to the applied theme
    public void onThemeApplied(ThemeMusic theme) {
    }

    public abstract Binding inflateBinding(LayoutInflater inflater);

    public abstract AppCompatImageView getBackgroundImage();

    public abstract AppCompatImageView getOverlayImage();

    /**
     * Defaults to null, which means onCreate adds no banner.
     */
    public ViewGroup getAdContainer() {
        return null;
    }

    /** Hides the banner's container; screens with one override it. */
    public void hideAdContainer() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is paused and resumed only when isIronSourceReady is true, matching the
        // condition under which onCreate initialized it.
        if (isIronSourceReady()) {
            IronSource.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A theme change received while this screen was away is applied once here.
        if (this.themeChanged) {
            this.applyTheme();
            this.themeChanged = false;
        }

        if (adNetwork == AdNetwork.APPLOVIN) {
            if (isInterstitialEnabled()) {
                // A new MaxInterstitialAd is created and loaded only when none exists or the
                // current one isn't ready, so a loaded ad survives pause and resume.
                if (interstitialAd == null || !interstitialAd.isReady()) {
                    interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID", this);
                    interstitialAd.setListener(interstitialCallback);
                    interstitialAd.loadAd();
                }
            }

            if (isRewardedEnabled()) {
                if (rewardedAd == null || !rewardedAd.isReady()) {
                    // The rewarded ad comes from MaxRewardedAd.getInstance, and it is reloaded
                    // under the same null-or-not-ready rule as the interstitial.
                    rewardedAd = MaxRewardedAd.getInstance("YOUR_APPLOVIN_REWARDED_AD_UNIT_ID", this);
                    rewardedAd.setListener(rewardCallback);
                    rewardedAd.loadAd();
                }
            }
        }

        // The listeners are set again on every resume with this activity, so IronSource callbacks
        // and the stored result callbacks reach the screen now in front.
        if (isIronSourceReady()) {
            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(this));
            IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));
            IronSource.addImpressionDataListener(new IronSourceDefaultListener());
            IronSource.onResume(this);
        }
    }

    public boolean isRewardedEnabled() { return rewardedEnabled; }
}
