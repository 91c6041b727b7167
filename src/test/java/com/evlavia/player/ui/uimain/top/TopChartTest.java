/*
 * Robolectric tests of the top-chart tab against a local online server whose catalogue holds two
 * songs, "River Band - Morning River" and "Solo - Blue Sky". Each test binds the music service,
 * builds MainActivity and finds the chart list inside its TopFragment. It then drives the UI with
 * tap(), which first lets the main looper run past the views' double-tap guard. The tests check
 * the listed titles, the full chart in TrendingActivity with the queue it fills in the database,
 * and the related songs NowPlayingActivity shows for a chart song played online.
 */
package com.evlavia.player.ui.uimain.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;
import com.evlavia.player.ui.uimain.MainActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uitrending.TrendingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.OnlineServer;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class TopChartTest {
    @Rule
    public TemporaryFolder catalogue = new TemporaryFolder();
    /**
     * Created in start() and stopped in stop(), so every test gets its own server over a fresh
     * temporary catalogue folder.
     */
    private OnlineServer server;
    /**
     * Set only by the test that plays a song, so stop() releases a player only when one was kept
     * here.
     */
    private MusicService service;

    @Before
    public void start() throws Exception {
        Host.freshPlayerSingletons();
        server = Host.startOnlineServer(catalogue.getRoot(), "River Band - Morning River", "Solo - Blue Sky");
    }

    @After
    public void stop() {
        Host.stopOnlineServer(server);
        if (service != null) service.getPlayer().release();
        // Stops the Koin context and clears the shared database so the next test starts its
        // dependencies and database anew.
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    @Test
    public void theTopTabListsTheServersChart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.bindMusicService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first two rows are the server's chart in catalogue order.
        assertEquals(List.of("Morning River", "Blue Sky"), Host.rowTexts(topList(main), R.id.tvTitle, 2));
    }

    @Test
    public void theShowMoreRowOpensTheWholeChartWhoseSongOptionsQueueASong() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.bindMusicService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is not used; the call comes before the tap so the list's rows are bound
        // before getChildAt(2) reads the third child.
        Host.rowTexts(topList(main), R.id.tvShowMore, 1);
        // Children 0 and 1 are the two song rows, so child 2 is the show-more row.
        tap(topList(main).getChildAt(2).findViewById(R.id.tvShowMore));
        Intent next = Host.nextStarted(main);
        assertEquals(TrendingActivity.class.getName(), next.getComponent().getClassName());

        TrendingActivity trending = Robolectric.buildActivity(TrendingActivity.class, next).setup().get();
        RecyclerView chart = trending.findViewById(R.id.rcvSongs);
        assertEquals(List.of("Morning River", "Blue Sky"), Host.rowTexts(chart, R.id.tvTitle, 2));
        // Child 1 is "Blue Sky"; its options dialog adds it to the playing list rather than
        // playing it.
        tap(chart.getChildAt(1).findViewById(R.id.ivMore));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lnAddToPlayingList));
        // Only the tapped song is queued, under the id the server gives "Solo - Blue Sky".
        Host.waitFor(() -> List.of("Solo_-_Blue_Sky").equals(queuedIds()));
    }

    @Test
    public void aChartSongPlayedOnlineGetsTheServersRelatedSongsOnNowPlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = Host.bindMusicService(app);
        Host.giveNotificationMetadata(service);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.rowTexts(topList(main), R.id.tvTitle, 2);
        // Opens the options dialog of the second chart song, "Blue Sky".
        tap(topList(main).getChildAt(1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lnPlay));
        Host.waitFor(() -> service.getPlayer().getCurrentMediaItem() != null);
        Host.givePlayingMetadata(service);
        // The mini player view gets a parent only once playback shows it, so it can be tapped only
        // after this wait.
        Host.waitFor(() -> ((View) main.getPlayerView()).getParent() != null);
        tap(main.getPlayerView());
        NowPlayingActivity nowPlaying = Robolectric.buildActivity(NowPlayingActivity.class, Host.nextStarted(main)).setup().get();
        tap(nowPlaying.findViewById(R.id.lnListPlaying));
        // The result is not used; it waits for the now-playing list to show a row before the
        // recommendations are read.
        Host.rowTexts(nowPlaying.findViewById(R.id.rcvListNowPlaying), R.id.tvSuggestion, 1);
        // The related list holds the other catalogue song, not the one playing.
        assertEquals(List.of("Morning River"), Host.rowTexts(nowPlaying.findViewById(R.id.rcvRecommend), R.id.tvTitle, 1));
    }

    private RecyclerView topList(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns null when no TopFragment is attached, and the callers would then fail on the
            // null list.
            if (fragment instanceof TopFragment) return ((TopFragment) fragment).getRecyclerView();
        }
        return null;
    }

    /** A tap, after the half second the views' double-tap guard waits for. */
    private void tap(View view) {
        // One second of looper time, so the click is not dropped as a repeat of the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, which would fail the
        // test here.
        assertTrue(view.performClick());
        // Runs the tasks the click posted, such as showing a dialog or starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> queuedIds() {
        List<String> ids = new ArrayList<>();
        try (Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT media_id FROM now_playing ORDER BY timestamp")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }
}
