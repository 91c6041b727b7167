/*
 * Robolectric tests of the online search screen against a local server with three catalogue songs,
 * two of them by "River Band". Each test binds the music service, opens SearchActivity and waits
 * until the app's remote config says online mode is active. It then types into the search box. One
 * test checks the error panel, the typed suggestions and the results. The other plays a result and
 * checks both the stream URL the player got and the one saved in the stream_link table.
 */
package com.evlavia.player.ui.uisuggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;
import com.google.android.exoplayer2.MediaItem;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.ui.uimain.MainActivity;

import java.time.Duration;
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

import app.ads.AdRemoteConfig;
import server.OnlineServer;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class OnlineSearchTest {
    @Rule
    public TemporaryFolder catalogue = new TemporaryFolder();
    private OnlineServer server;
    /**
     * Kept so stop() can release the player the test bound.
     */
    private MusicService service;

    @Before
    public void start() throws Exception {
        server = Host.startOnlineServer(catalogue.getRoot(), "River Band - Morning River", "River Band - Night Train", "Solo - Blue Sky");
    }

    @After
    public void stop() {
        Host.stopOnlineServer(server);
        if (service != null) service.getPlayer().release();
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    @Test
    public void searchFromTheMainScreenShowsTheCataloguesSuggestionsAndResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = Host.bindMusicService(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search button starts SearchActivity, and Host.nextStarted hands its intent to the
        // activity built on the next line.
        main.findViewById(R.id.search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, Host.nextStarted(main)).setup().get();
        // Searches go online only after this flag is set, so typing before it would not reach the
        // server.
        Host.waitFor(() -> AdRemoteConfig.instance.activeOnline);

        EditText box = search.findViewById(R.id.edtSearch);
        // a search that finds nothing shows the error panel; the next one, with results, hides it
        box.setText("no such song");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        View error = search.findViewById(R.id.lnError);
        // Up to 100 rounds of 100 ms looper time plus 50 ms real sleep, giving the background
        // search up to 5 seconds to finish and post the error panel.
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, error.getVisibility());

        // Typing with no editor action fills the suggestion list, which matches the two "river"
        // titles but not "Blue Sky".
        box.setText("river");
        assertEquals(List.of("Morning River", "Night Train"), Host.rowTexts(search.findViewById(R.id.rcvSuggestion), R.id.tvResult, 2));

        // The done action on the same text runs the full search, whose results replace the earlier
        // empty outcome.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(List.of("Morning River", "Night Train"), Host.rowTexts(search.findViewById(R.id.rcvSearch), R.id.tvTitle, 2));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aPlayedResultGetsTheStreamUrlTheAppResolved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = Host.bindMusicService(app);
        Host.giveNotificationMetadata(service);
        // Built with no intent, as when the search screen is opened on its own.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Host.waitFor(() -> AdRemoteConfig.instance.activeOnline);
        EditText box = search.findViewById(R.id.edtSearch);
        box.setText("blue sky");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView results = search.findViewById(R.id.rcvSearch);
        assertEquals(List.of("Blue Sky"), Host.rowTexts(results, R.id.tvTitle, 1));

        // A result row opens an options dialog, and its play entry starts playback.
        results.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnPlay).performClick();
        // The URL the server serves for the song's id, which the app must resolve and hand to the
        // player.
        String url = server.address + "/audio/Solo_-_Blue_Sky";
        String playing = null;
        // Up to 150 rounds of 100 ms looper time plus 100 ms sleep, about 15 seconds real time,
        // polling the player's current item.
        for (int i = 0; i < 150 && !url.equals(playing); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            MediaItem item = service.getPlayer().getCurrentMediaItem();
            playing = item == null ? null : String.valueOf(item.localConfiguration.uri);
            Thread.sleep(100);
        }
        assertEquals(url, playing);
        // The app also stores the resolved link by media id, so the same URL must be in
        // stream_link.
        try (Cursor link = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT url FROM stream_link WHERE media_id = ?", new Object[]{"Solo_-_Blue_Sky"})) {
            assertTrue(link.moveToFirst());
            assertEquals(url, link.getString(0));
        }
    }
}
