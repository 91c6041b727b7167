/*
 * Tests the app's Room database and the repositories built on it, using an in-memory AppDatabase
 * that is set as the shared instance for each test and cleared afterwards. await() runs the app's
 * Kotlin suspend calls to completion on the test thread, so each step finishes before the next
 * assertion. The tests cover the saved queue and its order, history that keeps one row per song,
 * and the stream-link cache with its twenty-minute limit. They also cover the recommendation
 * cache, which keeps entries for an hour and treats empty ones as missing.
 */
package playback.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v4.media.MediaMetadataCompat;

import androidx.room.Room;

import app.common.SaveRecentSongCoroutine;
import app.history.HistoryRepository;
import app.music.library.AllMusicProvider;
import app.music.library.Song;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playback.database.entity.CachedOnlineSong;
import playback.database.entity.CachedRecommend;
import search.SearchItem;
import search.SearchResults;

@RunWith(RobolectricTestRunner.class)
// A plain Application while MiMiApplication is still left out of the build (left-out.txt).
@Config(application = Application.class)
public class DatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
        // Code that is given no database, such as SaveRecentSongCoroutine, reaches it through this
        // shared instance.
        AppDatabase.instance = db;
    }

    @After
    public void close() {
        db.close();
        // Clearing it keeps a closed database from leaking into the next test.
        AppDatabase.instance = null;
    }

    /** Runs one suspend call of the app's code to its end on this thread. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            // The lambda passes runBlocking's continuation to the suspend call, and the returned
            // value is cast to the caller's type.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
        } catch (InterruptedException e) {
            // Rewrapped so that tests need not declare InterruptedException.
            throw new AssertionError(e);
        }
    }

    private static Song song(String mediaId, String title) {
        Song song = new Song();
        song.setMediaId(mediaId);
        song.setTitle(title);
        // Paths take the form "/music/<title>.mp3", so "Two" gives "/music/Two.mp3", which getPath
        // returns after the round trip.
        song.setSource("/music/" + title + ".mp3");
        song.setDuration(1000);
        return song;
    }

    @Test
    public void queueIsSavedAndReadBackInItsOrder() {
        AllMusicProvider provider = new AllMusicProvider(db);
        await(c -> provider.insertAndRefreshAll(new ArrayList<>(Arrays.asList(song("a", "One"), song("b", "Two"))), c));
        assertEquals("One", provider.getItems().get(0).getTitle());
        assertEquals("b", provider.getItems().get(1).getMediaId());
        assertEquals("/music/Two.mp3", provider.getItems().get(1).getPath());

        // The rows now carry their ids, so saving them in another order reorders them in place.
        ArrayList<Song> reversed = new ArrayList<>(provider.getItems());
        java.util.Collections.reverse(reversed);
        await(c -> provider.insertAndRefreshAll(reversed, c));
        // Still two rows, so saving rows that already have ids replaces them instead of adding
        // copies.
        assertEquals(2, provider.getItems().size());
        assertEquals("Two", provider.getItems().get(0).getTitle());
    }

    @Test
    public void playedSongGoesToHistoryOnceWithItsLastTime() {
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "x1")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song X")
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, "https://host.test/x1")
                .build();
        await(c -> new SaveRecentSongCoroutine(metadata).saveRecentSongToStorage(c));
        // The same media id saved twice must still leave a single history row.
        await(c -> new SaveRecentSongCoroutine(metadata).saveRecentSongToStorage(c));
        List<Song> history = await(c -> new HistoryRepository(db).getAllHistory(c));
        assertEquals(1, history.size());
        assertEquals("Song X", history.get(0).getTitle());
        // The song was saved with an https media URI, and it comes back from history marked
        // online.
        assertEquals(true, history.get(0).isOnline());
    }

    @Test
    public void streamLinkCacheDropsLinksOlderThanTwentyMinutes() {
        // Cache times are in seconds here, unlike the milliseconds of the recommendation cache
        // below.
        long nowSeconds = System.currentTimeMillis() / 1000;
        await(c -> db.dao().insertCachedOnlineSong(new CachedOnlineSong("fresh", "https://a", nowSeconds), c));
        // 21 * 60 = 1260 seconds old, past the 1200-second limit of twenty minutes.
        await(c -> db.dao().insertCachedOnlineSong(new CachedOnlineSong("old", "https://b", nowSeconds - 21 * 60), c));
        CachedOnlineSong fresh = await(c -> db.findFromCache("fresh", c));
        assertNotNull(fresh);
        // findFromCache returns null for the expired link, and the check below shows it also
        // deletes that row.
        assertNull(await(c -> db.findFromCache("old", c)));
        // the stale row is gone from the table too
        assertNull(await(c -> db.dao().getCachedOnlineSong("old", c)));
    }

    @Test
    public void recommendationsAreKeptForAnHourAndEmptyOnesMiss() {
        SearchResults items = new SearchResults();
        items.add(new SearchItem("v1", "Title", "https://img", "Owner", 2000, true, null));
        long now = System.currentTimeMillis();
        await(c -> db.dao().insertRecommendMusic(new CachedRecommend("TOPCHART", items, now), c));
        // 3_600_001 ms is one hour plus one millisecond, just past the limit.
        await(c -> db.dao().insertRecommendMusic(new CachedRecommend("stale", items, now - 3_600_001), c));
        await(c -> db.dao().insertRecommendMusic(new CachedRecommend("empty", new SearchResults(), now), c));
        SearchResults cached = await(c -> db.getCacheRecommend("TOPCHART", c));
        assertEquals("Title", cached.get(0).getTitle());
        assertNull(await(c -> db.getCacheRecommend("stale", c)));
        // An entry with no items counts as a miss even when it is fresh.
        assertNull(await(c -> db.getCacheRecommend("empty", c)));
    }
}
