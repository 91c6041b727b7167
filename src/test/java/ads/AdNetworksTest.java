package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.AdRemoteConfig;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.ui.detailalbum.DetailAlbumActivity;
import com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity;
import com.evlavia.player.ui.displaydevicelist.DeviceSongListActivity;
import com.evlavia.player.ui.equalizer.EqualizerActivity;
import com.evlavia.player.ui.uidownload.DownloadActivity;
import com.evlavia.player.ui.uihistory.HistoryActivity;
import com.evlavia.player.ui.uimain.MainActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uisuggestion.SearchActivity;
import com.evlavia.player.ui.uitheme.ThemeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
        System.clearProperty("firebase.remoteconfig.source");
    }

    /** The network that Remote Config names serves every screen, and each screen opens on its no-ad path. */
    @Test
    public void eachScreenOpensWithEachNetwork() throws Exception {
        Host.bindMusicService(RuntimeEnvironment.getApplication());
        String[] types = {"applovin", "ironsource", "admob"};
        AdActivity.AdNetwork[] networks = {AdActivity.AdNetwork.APPLOVIN, AdActivity.AdNetwork.IRONSOURCE, AdActivity.AdNetwork.ADMOB};
        for (int n = 0; n < types.length; n++) {
            File source = File.createTempFile("remote-config", ".json");
            Files.write(source.toPath(), ("{\"version_code\": 1, \"key_admob_limit\": \"false\", \"key_ads_type\": \""
                    + types[n] + "\"}").getBytes());
            System.setProperty("firebase.remoteconfig.source", source.getPath());
            // The values read after a fetch are those activated before it, so they apply from the next fetch on.
            for (int i = 0; i < 10 && !types[n].equals(AdRemoteConfig.instance.getAdsType()); i++) {
                AdRemoteConfig.instance.fetchConfig(() -> kotlin.Unit.INSTANCE);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(200);
            }
            for (Class<? extends AdActivity> screen : java.util.Arrays.asList(MainActivity.class, NowPlayingActivity.class,
                    SearchActivity.class, HistoryActivity.class, DownloadActivity.class, ThemeActivity.class,
                    EqualizerActivity.class, DeviceSongListActivity.class, DetailAlbumActivity.class,
                    AddSongToPlaylistActivity.class)) {
                AdActivity activity = Robolectric.buildActivity(screen).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(screen.getSimpleName(), networks[n], activity.adNetwork);
            }
        }
    }

    /** A connectivity broadcast to an open screen fetches Remote Config again. */
    @Test
    public void aConnectivityChangeFetchesRemoteConfigAgain() throws Exception {
        Host.bindMusicService(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        File source = File.createTempFile("remote-config", ".json");
        Files.write(source.toPath(), "{\"version_code\": 1, \"key_ads_type\": \"applovin\"}".getBytes());
        System.setProperty("firebase.remoteconfig.source", source.getPath());
        for (int i = 0; i < 10 && !"applovin".equals(AdRemoteConfig.instance.getAdsType()); i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
        assertEquals("applovin", AdRemoteConfig.instance.getAdsType());
    }
}
