/*
 * Drives the library screens end to end on a Robolectric main screen: the device, playlist, album
 * and history tabs, the screens they open, and the option dialogs on their rows. Each test starts
 * from twelve fake device songs, granted storage permissions, a bound music service and a laid-out
 * MainActivity. Rows are seeded straight into the Room tables with SQL, and results are read back
 * from those tables or from the lists' adapters. The app loads data off the main thread, so every
 * check first polls with until, which idles the main looper between short real sleeps. After each
 * test the online server, Koin and the cached database are torn down.
 */
package com.evlavia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.ui.displaydevicelist.DeviceSongListActivity;
import com.evlavia.player.ui.uimain.MainActivity;

import java.util.concurrent.Callable;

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

import server.OnlineServer;
import start.DeviceMedia;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The application Robolectric made for this test. Its strings and files folder build the
     * expected texts and paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh folder for each test. Only the online-tab test uses it, handing its root to
     * Host.startOnlineServer as the catalogue.
     */
    @Rule
    public TemporaryFolder catalogue = new TemporaryFolder();
    /**
     * Set only by the online-tab test. It stays null elsewhere, and stop passes it on either way.
     */
    private OnlineServer server;
    private DeviceMedia media;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        media = DeviceMedia.register();
        // Songs 1 to 3 get album id 7 and "Album A", and songs 4 to 12 get album id 8 and "Album
        // B". The album tab therefore shows two albums, of 3 and 9 songs. Odd-numbered songs go to
        // "Artist 1" and even-numbered ones to "Artist 0".
        for (int i = 1; i <= 12; i++) media.add("Song " + i, "Artist " + (i % 2), i <= 3 ? 7 : 8, i <= 3 ? "Album A" : "Album B");
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The service is bound before MainActivity is set up, and the looper is idled afterwards
        // so work posted during setup has run before a test looks at the tabs.
        Host.bindMusicService(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        // Teardown matches LauncherTest, plus the server: Koin and the database static are reset
        // so the next test begins afresh.
        Host.stopOnlineServer(server);
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    /**
     * Polls done up to 100 times. Each miss advances the main looper 50 ms and sleeps 50 ms of
     * real time so background threads can finish, which gives about five seconds at most. It never
     * fails by itself: a final idle runs whatever is pending, and the caller's assertion reports a
     * timeout.
     */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tab(int index) {
        // ViewPager2 is switched without smooth scrolling and the looper is idled so the page's
        // fragment exists. The fragment is then taken from the adapter's listFragment at the same
        // index. These tests use 1 for device songs, 2 for playlists, 3 for albums and 4 for
        // history.
        main.getBinding().viewPager2.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main.mMainFragmentViewAdapter.listFragment.get(index);
    }

    private static void clickRow(RecyclerView list, int position, int viewId) throws Exception {
        // Scrolling first makes the row get a view holder if layout runs in time. viewId 0 clicks
        // the whole row; any other id clicks that child view. The final idle runs what the click
        // posted.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // The window was not laid out in time: the row is made and bound by the list's own adapter.
            holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
        }
        android.view.View row = holder.itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceTabListsTenSongsThenAllSongsPlaysAll() throws Exception {
        RecyclerView list = tab(1).getView().findViewById(R.id.rcvSongList);
        // The device tab shows ten songs plus a "show more" row, so twelve songs give 11 items,
        // and row 10 is that last row.
        until(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());

        clickRow(list, 10, R.id.tvShowMore);
        // Robolectric records a started activity instead of running it, so each opened screen in
        // these tests is built by hand from the intent Host.nextStarted returns.
        DeviceSongListActivity songs = Robolectric.buildActivity(DeviceSongListActivity.class, Host.nextStarted(main)).setup().get();
        TextView title = songs.getBinding().tvTitle;
        until(() -> title.getText().toString().endsWith("(12)"));
        // The title is the device string followed directly by the count in brackets, with no
        // space, e.g. "(12)" for twelve songs.
        assertEquals(app.getString(R.string.device) + "(12)", title.getText().toString());

        songs.findViewById(R.id.tvPlayAll).performClick();
        // Play-all is checked by counting distinct media ids in now_playing, so a song repeated in
        // the table counts once.
        until(() -> Host.count("SELECT count(DISTINCT media_id) FROM now_playing") == 12);
        assertEquals(12, Host.count("SELECT count(DISTINCT media_id) FROM now_playing"));
    }

    @Test
    public void playlistTabCreatesAPlaylistAndOpensIt() throws Exception {
        RecyclerView list = tab(2).getView().findViewById(R.id.rcvPlaylist);
        // With no playlists the tab shows a single row. Clicking it opens the dialog that names a
        // new playlist.
        until(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, 0);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtPlaylistName)).setText("Road");
        dialog.findViewById(R.id.tvCreatePlayList).performClick();
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, Host.count("SELECT count(*) FROM playlist WHERE name = 'Road'"));
        assertEquals(2, list.getAdapter().getItemCount());

        clickRow(list, 1, 0);
        android.content.Intent open = Host.nextStarted(main);
        assertEquals(com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity.class.getName(), open.getComponent().getClassName());
        // Only one playlist exists, so SELECT id FROM playlist yields its id, and that id must
        // equal the ARG_PLAYLIST_ID extra. The -1 default appears only when the extra is missing.
        assertEquals(Host.count("SELECT id FROM playlist"), open.getIntExtra("ARG_PLAYLIST_ID", -1));
    }

    /**
     * Inserts a playlist row directly. date_modify is one more than the current row count, so
     * successive calls get 1, 2, 3 and so on. In a fresh table the first playlist gets id 1, which
     * addSong relies on.
     */
    private static void newPlaylist(String name) {
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO playlist (name, description, thumbnail, date_modify) VALUES (?, '', '', (SELECT count(*) + 1 FROM playlist))", new Object[]{name});
    }

    /** Opens the one playlist from the Playlists tab (its row after the "new playlist" row); its detail screen. */
    private com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity openPlaylist() throws Exception {
        RecyclerView playlists = tab(2).getView().findViewById(R.id.rcvPlaylist);
        until(() -> playlists.getAdapter().getItemCount() == 2);
        clickRow(playlists, 1, 0);
        return Robolectric.buildActivity(com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity.class, Host.nextStarted(main)).setup().get();
    }

    private void playlistOption(Fragment tab, RecyclerView list, int position, int row) throws Exception {
        // findFragmentByTag matches the tag exactly, so the two trailing spaces are part of the
        // tag being looked up.
        clickRow(list, position, R.id.ivMore);
        ((androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("DialogOptionPlaylist  "))
                .getDialog().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playlistOptionsMoveRenameAndDeleteAPlaylist() throws Exception {
        // A is inserted first, so it sits in row 1 and B in row 2, under the new-playlist row.
        // Moving row 1 down puts A in row 2, which the next check reads.
        newPlaylist("A");
        newPlaylist("B");
        Fragment tab = tab(2);
        RecyclerView list = tab.getView().findViewById(R.id.rcvPlaylist);
        until(() -> list.getAdapter().getItemCount() == 3);
        playlistOption(tab, list, 1, R.id.lnMoveDown);
        until(() -> "A".equals(((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvPlaylistName)).getText().toString()));
        assertEquals("A", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvPlaylistName)).getText().toString());

        // Row 1 now holds B, so renaming it to C leaves no playlist named B.
        playlistOption(tab, list, 1, R.id.lnRename);
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.edtPlaylistName)).setText("C");
        rename.findViewById(R.id.tvCreatePlayList).performClick();
        until(() -> Host.count("SELECT count(*) FROM playlist WHERE name = 'C'") == 1);
        assertEquals(0, Host.count("SELECT count(*) FROM playlist WHERE name = 'B'"));

        // A is in row 2 after the move. Removing that row leaves the new-playlist row and C, two
        // items.
        playlistOption(tab, list, 2, R.id.lnRemovePlaylist);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, Host.count("SELECT count(*) FROM playlist WHERE name = 'A'"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Puts a song in the first playlist. */
    private static void addSong(String mediaId, String title) {
        // playlist_id 1 is the first playlist newPlaylist made. The song gets the source path
        // "/Song n.mp3" from its title, track number -1 and a length of 1000 ms, and isOnline is
        // 0.
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO song_playlist (playlist_id, media_id, trackNumber, artistsName,"
                + " albumName, title, source, thumbnail, isOnline, timeInMilis, dateAdded, activeDate, expired_time) VALUES (1, ?, -1, '', '', ?, ?, '', 0, 1000, -1, 0, 0)",
                new Object[]{mediaId, title, "/" + title + ".mp3"});
    }

    @Test
    public void playlistOptionsAddItsSongsToTheQueue() throws Exception {
        newPlaylist("Road");
        for (int i = 1; i <= 3; i++) addSong(String.valueOf(i), "Song " + i);
        Fragment tab = tab(2);
        RecyclerView list = tab.getView().findViewById(R.id.rcvPlaylist);
        until(() -> list.getAdapter().getItemCount() == 2);
        playlistOption(tab, list, 1, R.id.lnAddToQueue);
        // Songs inserted as 1, 2, 3 reach the queue as 3,2,1. The wait also covers the toast, so
        // the assertion on it does not run before the toast appears.
        until(() -> "3,2,1".equals(queue()) && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("3,2,1", queue());
        assertEquals("3 " + app.getString(R.string.multi_song_added_to_queue), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The songs' numbers in the playlist detail's rows. */
    private static String rows(app.playlist.ui.PlaylistSongAdapter songs) {
        StringBuilder titles = new StringBuilder();
        // substring(5) drops the five characters of "Song ", so "Song 3" becomes "3". Titles must
        // have that form.
        for (app.music.library.Song song : songs.datas) titles.append(titles.length() == 0 ? "" : ",").append(song.getTitle().substring(5));
        return titles.toString();
    }

    @Test
    public void playlistDetailSearchesReordersAndRemovesSongs() throws Exception {
        newPlaylist("Road");
        for (int i = 1; i <= 3; i++) addSong(String.valueOf(i), "Song " + i);
        com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity detail = openPlaylist();
        app.playlist.ui.PlaylistSongAdapter songs = detail.getAdapter();
        until(() -> "3,2,1".equals(rows(songs)));
        assertEquals("3,2,1", rows(songs));
        ((TextView) detail.findViewById(R.id.edtSearch)).setText("song 2");
        until(() -> "2".equals(rows(songs)));
        assertEquals("2", rows(songs));
        ((TextView) detail.findViewById(R.id.edtSearch)).setText("");
        until(() -> "3,2,1".equals(rows(songs)));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // In sort mode the adapter's onMove reorders rows 0 and 2 in memory, and a reference to
        // the current list is kept. After Done, the wait ends once the adapter holds a new list
        // object, not the same list changed in place.
        detail.findViewById(R.id.ivSort).performClick();
        songs.onMove(0, 2);
        Object moved = songs.datas;
        detail.findViewById(R.id.tvDone).performClick();
        until(() -> songs.datas != moved);
        assertEquals("1,2,3", rows(songs));
        // The detail rows follow song_playlist by descending id, so saving the new order must
        // rewrite the table as well as the adapter: 3,2,1 becomes 1,2,3 in both.
        assertEquals("1,2,3", titles("SELECT title FROM song_playlist ORDER BY id DESC"));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Removing row 0, Song 1 after the reorder, goes through the options dialog tagged
        // "Option" and then a confirmation dialog whose OK does the delete, leaving 2,3.
        clickRow(detail.findViewById(R.id.rcvDetailPlaylist), 0, R.id.ivMore);
        ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Option"))
                .getDialog().findViewById(R.id.lnRemoveFromPlaylist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        until(() -> songs.getItemCount() == 2);
        assertEquals("2,3", rows(songs));
        assertEquals("2,3", titles("SELECT title FROM song_playlist ORDER BY id DESC"));
    }

    @Test
    public void playlistDetailGetsADeviceSongFromTheAddSongsScreen() throws Exception {
        newPlaylist("Road");
        com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity detail = openPlaylist();
        detail.findViewById(R.id.ivAddNewSong).performClick();
        // addIntent is kept so the same request can be answered with a result further down.
        android.content.Intent addIntent = Host.nextStarted(detail);
        com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity add = Robolectric.buildActivity(
                com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity.class, addIntent).setup().get();
        ((androidx.viewpager2.widget.ViewPager2) add.findViewById(R.id.vpSongs)).setCurrentItem(1, false);
        until(() -> add.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView device = add.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rcvSongs);
        until(() -> device.getAdapter().getItemCount() == 12);
        // the search narrows the list and its clear button brings every song back
        android.widget.EditText search = add.findViewById(R.id.edtSearch);
        // "Song 1" matches Song 1, 10, 11 and 12, hence 4 rows.
        search.setText("Song 1");
        until(() -> device.getAdapter().getItemCount() == 4);
        add.findViewById(R.id.ivClear).performClick();
        until(() -> device.getAdapter().getItemCount() == 12);
        assertEquals("", search.getText().toString());
        assertEquals(12, device.getAdapter().getItemCount());
        // Tapping a device row adds the song to the playlist at once. The table is polled, because
        // the detail screen has not reloaded yet.
        clickRow(device, 0, 0);
        until(() -> Host.count("SELECT count(*) FROM song_playlist") == 1);
        assertEquals(1, Host.count("SELECT count(*) FROM song_playlist WHERE playlist_id = 1"));

        // The add screen is not finished. RESULT_OK is delivered to the detail screen by hand, and
        // its list must then show the one new song.
        shadowOf(detail).receiveResult(addIntent, android.app.Activity.RESULT_OK, null);
        RecyclerView songs = detail.findViewById(R.id.rcvDetailPlaylist);
        until(() -> songs.getAdapter().getItemCount() == 1);
        assertEquals(1, songs.getAdapter().getItemCount());
    }

    @Test
    public void theAddSongsScreensOnlineTabAddsAndRemovesAChartSong() throws Exception {
        // The catalogue holds two songs. Their media ids are the names with spaces turned into
        // underscores, as the pre-added Morning River row and the later Blue Sky check show.
        server = Host.startOnlineServer(catalogue.getRoot(), "River Band - Morning River", "Solo - Blue Sky");
        newPlaylist("Road");
        addSong("River_Band_-_Morning_River", "Morning River");
        com.evlavia.player.ui.uiplaylist.DetailPlaylistActivity detail = openPlaylist();
        detail.findViewById(R.id.ivAddNewSong).performClick();
        com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity add = Robolectric.buildActivity(
                com.evlavia.player.ui.displayaddsongtoplaylist.AddSongToPlaylistActivity.class, Host.nextStarted(detail)).setup().get();
        // "f0" is the first page, the online songs.
        until(() -> add.getSupportFragmentManager().findFragmentByTag("f0") != null);
        android.view.View tab = add.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView online = tab.findViewById(R.id.rcvSongs);
        until(() -> online.getAdapter().getItemCount() == 2);
        assertEquals(android.view.View.GONE, tab.findViewById(R.id.lnError).getVisibility());
        until(() -> online.findViewHolderForAdapterPosition(0) != null);
        // Morning River is already in the playlist, so its add icon is selected. Tapping that row
        // removes the song, and tapping row 1 adds Blue Sky.
        assertTrue(online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAdd).isSelected());
        clickRow(online, 0, 0);
        until(() -> Host.count("SELECT count(*) FROM song_playlist") == 0);
        assertEquals(0, Host.count("SELECT count(*) FROM song_playlist"));
        clickRow(online, 1, 0);
        until(() -> Host.count("SELECT count(*) FROM song_playlist") == 1);
        assertEquals(1, Host.count("SELECT count(*) FROM song_playlist WHERE playlist_id = 1 AND media_id = 'Solo_-_Blue_Sky'"));
        // a search that finds nothing shows the panel with the empty message
        ((TextView) add.findViewById(R.id.edtSearch)).setText("no such song");
        // isShown requires the view and each of its ancestors to be visible, so the error text
        // must really be on screen while the list is empty.
        until(() -> tab.findViewById(R.id.tvError).isShown() && online.getAdapter().getItemCount() == 0);
        assertEquals(add.getString(R.string.empty_progress), ((TextView) tab.findViewById(R.id.tvError)).getText().toString());
        assertTrue(tab.findViewById(R.id.tvError).isShown());
    }

    @Test
    public void aDeviceSongsMenuAddsItToAPlaylist() throws Exception {
        DeviceSongListActivity songs = Robolectric.buildActivity(DeviceSongListActivity.class).setup().get();
        // This screen lists all 12 songs with no show-more row, while the device tab lists 11
        // items. The helper takes the row count and whichever FragmentManager owns the dialogs.
        addFirstRowToAPlaylist(songs.getBinding().rcvDeviceSong, 12, songs.getSupportFragmentManager());
    }

    @Test
    public void theDeviceTabsMoreButtonOpensTheSongOptionsThatAddItToAPlaylist() throws Exception {
        Fragment device = tab(1);
        addFirstRowToAPlaylist(device.getView().findViewById(R.id.rcvSongList), 11, device.getChildFragmentManager());
    }

    /** The first row's more button, then "add to playlist" in its options and the playlist in the sheet. */
    private void addFirstRowToAPlaylist(RecyclerView list, int rows, androidx.fragment.app.FragmentManager options) throws Exception {
        // The playlist sheet shows the new-playlist row plus Road, so Road is row 1. Row 0 of the
        // song list is the song with media id '1'.
        newPlaylist("Road");
        until(() -> list.getAdapter().getItemCount() == rows);
        clickRow(list, 0, R.id.ivMore);
        ((androidx.fragment.app.DialogFragment) options.findFragmentByTag("Option"))
                .getDialog().findViewById(R.id.lnAddToPlaylist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sheet = ((androidx.fragment.app.DialogFragment) options.findFragmentByTag("ChoosePlaylist"))
                .getDialog().findViewById(R.id.rcvPlayList);
        until(() -> sheet.getAdapter().getItemCount() == 2);
        clickRow(sheet, 1, 0);
        until(() -> Host.count("SELECT count(*) FROM song_playlist") == 1);
        assertEquals(1, Host.count("SELECT count(*) FROM song_playlist WHERE playlist_id = 1 AND media_id = '1'"));
    }

    @Test
    public void albumTabOpensAnAlbumWithItsSongs() throws Exception {
        // The albums tab lists Album B in row 0 and Album A in row 1. Opening row 0 therefore
        // titles the screen "Album B (9)", with a space before the count.
        RecyclerView list = tab(3).getView().findViewById(R.id.rcvAlbum);
        until(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0, 0);
        com.evlavia.player.ui.detailalbum.DetailAlbumActivity album = Robolectric.buildActivity(
                com.evlavia.player.ui.detailalbum.DetailAlbumActivity.class, Host.nextStarted(main)).setup().get();
        TextView title = album.getBinding().tvTitle;
        until(() -> title.getText().toString().endsWith("(9)"));
        assertEquals("Album B (9)", title.getText().toString());
    }

    @Test
    public void albumOptionsPlayPutsTheAlbumsSongsInTheQueue() throws Exception {
        // Row 0 is Album B, so Play queues its nine songs.
        albumOption(0, R.id.lnPlay);
        until(() -> Host.count("SELECT count(DISTINCT media_id) FROM now_playing") == 9);
        assertEquals(9, Host.count("SELECT count(DISTINCT media_id) FROM now_playing"));
    }

    /**
     * Waits for both album rows and lets a second of looper time pass before opening the options
     * of row position and clicking the entry row.
     */
    private void albumOption(int position, int row) throws Exception {
        Fragment tab = tab(3);
        RecyclerView list = tab.getView().findViewById(R.id.rcvAlbum);
        until(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        clickRow(list, position, R.id.ivMore);
        ((androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("DialogOptionAlbum"))
                .getDialog().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The songs' numbers ("Song 3" is 3) in the rows the query gives. */
    static String titles(String sql) {
        StringBuilder titles = new StringBuilder();
        // The cursor is closed by try-with-resources. An empty result gives an empty string.
        try (Cursor c = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) titles.append(titles.length() == 0 ? "" : ",").append(c.getString(0).substring(5));
        }
        return titles.toString();
    }

    static String queue() {
        // Rows that share a timestamp come out in id order.
        return titles("SELECT title FROM now_playing ORDER BY timestamp, id");
    }

    private static String recent() {
        // Gives an empty string when no recent song is stored; otherwise the song's number, as in
        // titles.
        app.music.library.Song song = com.evlavia.player.basemodules.sharepreference.PreferenceStore.instance.getRecentSong();
        return song == null ? "" : song.getTitle().substring(5);
    }

    @Test
    public void albumOptionsShufflePlayNextAndAddToQueue() throws Exception {
        // Row 1 is Album A. Shuffle queues its three songs in an unknown order, so only the set of
        // numbers is checked.
        albumOption(1, R.id.lnShuffle);
        until(() -> Host.count("SELECT count(*) FROM now_playing") == 3);
        String[] shuffled = queue().split(",");
        assertEquals(java.util.Set.of("1", "2", "3"), java.util.Set.of(shuffled));

        // the service plays the queue and keeps its song as the recent one (these files fail: it ends on the last)
        until(() -> recent().equals(shuffled[2]));
        java.util.List<String> songs = new java.util.ArrayList<>(java.util.List.of(shuffled));
        // Worked case: if the shuffle gave 2,3,1, the recent song is 1 at index 2. The Album B
        // block "4,...,12" goes in at index 3, so the expected queue is
        // 2,3,1,4,5,6,7,8,9,10,11,12.
        songs.add(songs.indexOf(recent()) + 1, "4,5,6,7,8,9,10,11,12");
        String next = String.join(",", songs);
        albumOption(0, R.id.lnAddNextPlay);
        until(() -> next.equals(queue()));
        assertEquals(next, queue());

        albumOption(1, R.id.lnAddToQueue);
        // the album keeps its own order after the shuffle played a shuffled copy
        String queued = next + ",1,2,3";
        // The toast counts Album A's three songs.
        String toast = "3 " + app.getString(R.string.multi_song_added_to_queue);
        until(() -> queued.equals(queue()) && toast.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(queued, queue());
        assertEquals(toast, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyTabOpensTheHistoryWhereASongIsRemoved() throws Exception {
        // Twelve history rows, with timestamps 1 to 12 and file paths in the app's files folder
        // named after each title.
        for (int i = 1; i <= 12; i++) {
            AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO history_song (media_id, playlistId, title,"
                    + " subtitle, artist, source, thumbnail, isOnline, duration, expired_time, timestamp) VALUES (?, -1, ?, '', '', ?, '', 0, 1000, -1, ?)",
                    new Object[]{String.valueOf(i), "Song " + i, app.getFilesDir() + "/Song " + i + ".mp3", i});
        }
        RecyclerView list = tab(4).getView().findViewById(R.id.rcvSongList);
        // As on the device tab, ten rows plus show more make 11 items, and row 10 opens the full
        // history.
        until(() -> list.getAdapter().getItemCount() == 11);
        clickRow(list, 10, R.id.tvShowMore);
        com.evlavia.player.ui.uihistory.HistoryActivity history = Robolectric.buildActivity(
                com.evlavia.player.ui.uihistory.HistoryActivity.class, Host.nextStarted(main)).setup().get();
        TextView title = history.getBinding().tvTitle;
        until(() -> title.getText().toString().endsWith("(12)"));

        // Row 0 holds the newest entry, timestamp 12. Removing it deletes media id '12' and lowers
        // the title count from 12 to 11; here the count follows a space.
        clickRow(history.getBinding().rcvSongs, 0, R.id.ivMore);
        androidx.fragment.app.DialogFragment options = (androidx.fragment.app.DialogFragment)
                history.getSupportFragmentManager().findFragmentByTag("Option");
        options.getDialog().findViewById(R.id.lnRemoveFromPlaylist).performClick();
        until(() -> title.getText().toString().endsWith("(11)"));
        assertEquals(app.getString(R.string.title_screen_history) + " (11)", title.getText().toString());
        assertEquals(0, Host.count("SELECT count(*) FROM history_song WHERE media_id = '12'"));
    }

    @Test
    public void aDeviceSongsMenuSharesItsFileThroughTheFileProvider() throws Exception {
        DeviceSongListActivity songs = Robolectric.buildActivity(DeviceSongListActivity.class).setup().get();
        RecyclerView list = songs.getBinding().rcvDeviceSong;
        until(() -> list.getAdapter().getItemCount() == 12);
        clickRow(list, 0, R.id.ivMore);
        ((androidx.fragment.app.DialogFragment) songs.getSupportFragmentManager().findFragmentByTag("Option"))
                .getDialog().findViewById(R.id.lnShare).performClick();
        // Share starts a chooser, and the chooser's EXTRA_INTENT carries the ACTION_SEND intent.
        android.content.Intent send = Host.nextStarted(songs).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        // Song 1's file is exposed under the fileProvider authority's files path, with its space
        // escaped as %20.
        assertEquals("content://com.evlavia.player.fileProvider/files/Song%201.mp3",
                send.getParcelableExtra(android.content.Intent.EXTRA_STREAM).toString());
    }
}
