package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdClickTracker;
import app.ads.AdRemoteConfig;
import app.ads.InterstitialAdManager;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.ui.detailalbum.DetailAlbumActivity;
import com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity;
import com.evlavia.player.ui.displaydevicelist.DeviceSongListActivity;
import com.evlavia.player.ui.equalizer.EqualizerActivity;
import com.evlavia.player.ui.uidownload.DownloadActivity;
import com.evlavia.player.ui.uihistory.HistoryActivity;
import com.evlavia.player.ui.uimain.MainActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uisplash.SplashActivity;
import com.evlavia.player.ui.uisuggestion.SearchActivity;
import com.evlavia.player.ui.uitheme.ThemeActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.DeviceMedia;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
        System.clearProperty("firebase.remoteconfig.source");
        InterstitialAdManager.instance.interstitial = null;
    }

    /**
     * The network that Remote Config names serves every screen, each screen opens on its no-ad path, and a device
     * song's "play" runs through that network's interstitial, which shows nothing, to the rate check; the start
     * passes the app-open ad, and a download finds no rewarded ad to offer and starts at once.
     */
    @Test
    public void eachScreenOpensAndASongPlaysWithEachNetwork() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        DeviceMedia.register().add("Song", "Artist", 1, "Album");
        Host.bindMusicService(RuntimeEnvironment.getApplication());
        String[] types = {"applovin", "ironsource", "admob"};
        AdActivity.AdNetwork[] networks = {AdActivity.AdNetwork.APPLOVIN, AdActivity.AdNetwork.IRONSOURCE, AdActivity.AdNetwork.ADMOB};
        for (int n = 0; n < types.length; n++) {
            useNetwork(types[n]);
            for (Class<? extends AdActivity> screen : java.util.Arrays.asList(MainActivity.class, NowPlayingActivity.class,
                    SearchActivity.class, HistoryActivity.class, DownloadActivity.class, ThemeActivity.class,
                    EqualizerActivity.class, DeviceSongListActivity.class, DetailAlbumActivity.class,
                    AddSongToPlaylistActivity.class)) {
                AdActivity activity = Robolectric.buildActivity(screen).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(screen.getSimpleName(), networks[n], activity.adNetwork);
            }
            assertEquals(types[n], MainActivity.class.getName(),
                    Host.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()).getComponent().getClassName());
            // More plays than key_rate_of_item (5): the rate check shows its dialog and starts the count anew.
            app.prefs.switchmap.PreferenceStore.Companion.getInstance().write("key_count_file_download", 6);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.playDeviceSong(main, 0);
            Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.evaluation_btn_content) != null);
            assertEquals(types[n], 1, PreferenceStore.INSTANCE.getDownloadCount());
            // With no rewarded ad to offer, a download starts at once and is counted.
            main.downloadSong(new app.music.library.Song());
            Host.waitFor(() -> PreferenceStore.INSTANCE.getDownloadCount() == 2);
            assertEquals(types[n], 1, Host.startedService(RuntimeEnvironment.getApplication(),
                    com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService.class).getIntExtra("extra_action", 0));
        }
    }

    /**
     * At the daily click limit the interstitial answers false at once and leaves a loaded one unshown, and the
     * screen's ad frame is hidden with no banner requested.
     */
    @Test
    public void atTheDailyClickLimitNoAdIsShown() throws Exception {
        useNetwork("admob");
        AdClickTracker clicks = AdClickTracker.instance;
        clicks.getPrefs().edit().putLong(clicks.clickTimesKey, System.currentTimeMillis())
                .putInt(clicks.clickCountKey, AdRemoteConfig.instance.maxClickPerDay).commit();
        List<String> shown = new ArrayList<>();
        InterstitialAdManager.instance.interstitial = new InterstitialAd() {
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
            @Override public void show(Activity activity) { add(shown, "interstitial"); }
        };
        Host.bindMusicService(RuntimeEnvironment.getApplication());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        history.showInterstitial(history, result -> add(shown, "callback " + result));
        assertEquals(List.of("callback false"), shown);
        ViewGroup frame = history.findViewById(R.id.frameAds);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, frame.getChildCount());
    }

    private static kotlin.Unit add(List<String> list, String entry) {
        list.add(entry);
        return kotlin.Unit.INSTANCE;
    }

    /** Points Remote Config at a file naming the ad network and fetches until its value is active. */
    private static void useNetwork(String type) throws Exception {
        useNetwork(type, () -> AdRemoteConfig.instance.fetchConfig(() -> kotlin.Unit.INSTANCE));
    }

    /** The same, with the given way of fetching. */
    private static void useNetwork(String type, Runnable fetch) throws Exception {
        File source = File.createTempFile("remote-config", ".json");
        Files.write(source.toPath(), ("{\"version_code\": 1, \"key_admob_limit\": \"false\", \"key_ads_type\": \""
                + type + "\"}").getBytes());
        System.setProperty("firebase.remoteconfig.source", source.getPath());
        // The values read after a fetch are those activated before it, so they apply from the next fetch on.
        for (int i = 0; i < 10 && !type.equals(AdRemoteConfig.instance.getAdsType()); i++) {
            fetch.run();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
    }

    /** A connectivity broadcast to an open screen fetches Remote Config again. */
    @Test
    public void aConnectivityChangeFetchesRemoteConfigAgain() throws Exception {
        Host.bindMusicService(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        useNetwork("applovin", () -> RuntimeEnvironment.getApplication().sendBroadcast(
                new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)));
        assertEquals("applovin", AdRemoteConfig.instance.getAdsType());
    }
}
