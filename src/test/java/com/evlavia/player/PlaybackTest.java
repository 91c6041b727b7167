/*
 * Checks playback from the main and Now Playing screens against the real MusicService and its
 * ExoPlayer, with the session classes replaced by SessionLink shadows. Setup gives each test three
 * device songs: a ContentProvider registered under MediaStore's "media" authority returns their
 * rows, and matching short MP3 files are written to the app's files folder. A song is played by
 * tapping its device row. Most checks compare the player's media items with the now_playing table,
 * polled through Host.waitFor. Teardown destroys the service and clears Koin and the cached
 * database; the resume test does the same partway through to mimic a new process.
 */
package com.evlavia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Host.deviceSongRow;
import static start.Host.playDeviceSong;
import static start.Host.tap;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;
import com.evlavia.player.ui.uimain.MainActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;
import com.evlavia.player.ui.uisplash.SplashActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.Host;
import start.SessionLink;

/** Playback from the main screen: a device song plays, the controls, the queue edits, the resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionLink.Session.class, SessionLink.Controller.class, SessionLink.Controls.class})
public class PlaybackTest {
    private Application app;
    private MusicService service;

    /** MediaStore's audio table on this device: three songs, files of silent MPEG frames. */
    public static class DeviceSongs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection, args and order, and returns the same three rows for any
         * query. Each column is filled by its name, so any projection works. Row i has _id 10 + i,
         * so the songs are 11, 12 and 13, and device-list row r maps to media id 11 + r.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 1; i <= 3; i++) {
                String path = new File(getContext().getFilesDir(), "song" + i + ".mp3").getPath();
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = 10 + i; break;
                        case "title": row[c] = "Song " + i; break;
                        case "artist": row[c] = "Artist"; break;
                        case "_data": row[c] = path; break;
                        // 2612000 ms is about 43.5 minutes, in line with the length the file's
                        // first frame declares.
                        case "duration": row[c] = 2612000L; break;
                        case "album_id": row[c] = 1L; break;
                        // Any column not handled above gets the string "x".
                        default: row[c] = "x";
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.freshPlayerSingletons();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Registering under the "media" authority sends the app's MediaStore queries to
        // DeviceSongs.
        Robolectric.buildContentProvider(DeviceSongs.class).create("media");
        // MPEG-1 layer III frames; the first one's Xing header gives the song 100000 frames (43 minutes)
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF; frame[1] = (byte) 0xFB; frame[2] = (byte) 0x90;
        byte[] first = frame.clone();
        System.arraycopy(new byte[] {'X', 'i', 'n', 'g', 0, 0, 0, 1, 0, 1, (byte) 0x86, (byte) 0xA0}, 0, first, 36, 12);
        // Each file is the header frame followed by 100 plain ones: 101 frames of 417 bytes, 42117
        // bytes in all.
        for (int i = 1; i <= 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "song" + i + ".mp3"))) {
                out.write(first);
                for (int f = 0; f < 100; f++) out.write(frame);
            }
        }
        // The bound service is kept so tests can reach its player and teardown can destroy it.
        service = Host.bindMusicService(app);
    }

    @After
    public void stop() {
        // The service is destroyed before Koin stops, the same order the resume test uses.
        service.onDestroy();
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    @Test
    public void aDeviceSongPickedOnTheMainScreenIsQueuedPlaysAndShowsInTheMiniPlayerAboveTheTabBar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 of the device list is the second song, id 12, which must become the player's only
        // item, playing, and the only queued id.
        playDeviceSong(main, 1);
        Host.waitFor(() -> player().getMediaItemCount() == 1);
        assertEquals("12", player().getCurrentMediaItem().mediaId);
        assertTrue(player().getPlayWhenReady());
        assertEquals(List.of("12"), queuedIds());
        app.ui.PlayerView mini = (app.ui.PlayerView) main.getPlayerView();
        Host.waitFor(() -> "Artist".equals(mini.viewBinding.label.getText().toString()));
        assertEquals("Song 2", mini.viewBinding.subtitle.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // isShown checks the mini player and all its ancestors. The container's bottom edge must
        // not pass the tab bar's top edge.
        assertTrue(mini.isShown() && main.findViewById(R.id.container).getBottom() <= main.findViewById(R.id.navigationTabBar).getTop());
    }

    @Test
    public void thePlayDialogShowsItsTwoRowsAndPlayNextQueuesTheSongAfterThePlayingOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        playDeviceSong(main, 0);
        Host.waitFor(() -> player().getMediaItemCount() == 1);
        // Song 11 is playing. Tapping row 2, id 13, must open a dialog.
        tap(deviceSongRow(main, 2));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Each pair is a row id and the string its first child must show. A positive width and
        // height prove the row was laid out, not just inflated.
        for (int[] row : new int[][] {{R.id.lnPlay, R.string.play}, {R.id.lnAddPlaylist, R.string.play_next}}) {
            android.view.ViewGroup view = dialog.findViewById(row[0]);
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            assertEquals(app.getString(row[1]), ((android.widget.TextView) view.getChildAt(0)).getText().toString());
        }
        tap(dialog.findViewById(R.id.lnAddPlaylist));
        String added = app.getString(R.string.one_song_added_to_queue);
        Host.waitFor(() -> player().getMediaItemCount() == 2 && added.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Play next puts 13 right after the playing 11, in both the table and the player.
        assertEquals(List.of("11", "13"), queuedIds());
        assertEquals("13", player().getMediaItemAt(1).mediaId);
    }

    @Test
    public void aPlayAfterMoreThanRateOfItemPlaysAsksForARatingOnce() throws Exception {
        // The stored count starts at 6 here. One play must show the rating dialog and leave the
        // count reading 1.
        com.evlavia.player.basemodules.sharepreference.PreferenceStore.INSTANCE.addDownloadCount(6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        playDeviceSong(main, 1);
        Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.evaluation_btn_content) != null);
        assertEquals(1, com.evlavia.player.basemodules.sharepreference.PreferenceStore.INSTANCE.getDownloadCount());
    }

    @Test
    public void thePlayerNotificationOpensTheMainScreenAsANewTask() throws Exception {
        // The session's activity PendingIntent is unwrapped through its shadow to get the intent
        // it would send.
        android.content.Intent open = shadowOf(new android.support.v4.media.session.MediaControllerCompat(app, service.getSessionToken())
                .getSessionActivity()).getSavedIntent();
        android.app.Activity result = Robolectric.buildActivity(com.evlavia.player.ui.notifi.ResultNotificationActivity.class, open).setup().get();
        android.content.Intent main = Host.nextStarted(result);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // getFlags is compared exactly, so no other flag may be set.
        assertEquals(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(result.isFinishing());
    }

    @Test
    public void theSleepTimersAlarmStopsTheMusicAndEmptiesTheQueue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        playDeviceSong(main, 1);
        Host.waitFor(() -> player().getMediaItemCount() == 1);
        // The alarm is delivered by calling the receiver directly with EXTRA_ALARM set. The wait
        // then requires both the player and the table to be empty.
        new com.evlavia.player.basemodules.alarm.AlarmReceiver().onReceive(app, new android.content.Intent().putExtra("EXTRA_ALARM", 5));
        Host.waitFor(() -> player().getMediaItemCount() == 0 && queuedIds().isEmpty());
    }

    @Test
    public void nowPlayingControlsActOnThePlayer() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingWithThreeSongs();
        // nowPlayingWithThreeSongs waits until the current index is above 0, so previous has a
        // song to go back to.
        int current = player().getCurrentMediaItemIndex();
        click(nowPlaying, R.id.ivPrevious);
        Host.waitFor(() -> player().getCurrentMediaItemIndex() == current - 1);
        click(nowPlaying, R.id.ivNext);
        Host.waitFor(() -> player().getCurrentMediaItemIndex() == current);
        click(nowPlaying, R.id.ivShuffle);
        Host.waitFor(() -> player().getShuffleModeEnabled() && nowPlaying.findViewById(R.id.ivShuffle).isSelected());
        click(nowPlaying, R.id.ivRepeat);
        // One tap on repeat must reach REPEAT_MODE_ALL.
        Host.waitFor(() -> player().getRepeatMode() == Player.REPEAT_MODE_ALL);
        click(nowPlaying, R.id.ivPlayOrPause);
        Host.waitFor(() -> !player().getPlayWhenReady());
    }

    @Test
    public void theQueuesMultiSelectDeletesTheTickedSongs() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingWithThreeSongs();
        List<String> before = queuedIds();
        RecyclerView queue = multiSelect(nowPlaying);
        Host.waitFor(() -> queue.findViewHolderForAdapterPosition(0) != null);
        tap(queue.findViewHolderForAdapterPosition(0).itemView);
        click(nowPlaying, R.id.tvDelete);
        // Ticking row 0 and deleting must drop the first queued song from both the table and the
        // player, keeping the other two in order.
        List<String> left = List.of(before.get(1), before.get(2));
        Host.waitFor(() -> left.equals(queuedIds()) && left.equals(playerIds()));
    }

    @Test
    public void theQueuesSelectAllAddsEverySongToAPlaylist() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingWithThreeSongs();
        // In the fresh database this playlist gets id 1, the id the final count checks. In the
        // sheet it is row 1, after the first row.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO playlist (name, description, thumbnail, date_modify) VALUES ('Road', '', '', 1)");
        multiSelect(nowPlaying);
        click(nowPlaying, R.id.cbSelectAll);
        click(nowPlaying, R.id.tvAddToPlaylist);
        RecyclerView sheet = ((androidx.fragment.app.DialogFragment) nowPlaying.getSupportFragmentManager().findFragmentByTag("ChoosePlaylist"))
                .getDialog().findViewById(R.id.rcvPlayList);
        Host.waitFor(() -> sheet.findViewHolderForAdapterPosition(1) != null);
        tap(sheet.findViewHolderForAdapterPosition(1).itemView);
        // Select all ticks all three queued songs, so three rows land in the playlist.
        Host.waitFor(() -> Host.count("SELECT count(*) FROM song_playlist WHERE playlist_id = 1") == 3);
    }

    @Test
    public void theQueuesRemoveAllEmptiesTheQueueAndClosesNowPlaying() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingWithThreeSongs();
        click(nowPlaying, R.id.lnListPlaying);
        tap(((app.ui.binding.NowPlayingBinding) nowPlaying.getBinding()).viewPlaylist.findViewById(R.id.ivMore));
        tap(((androidx.fragment.app.DialogFragment) nowPlaying.getSupportFragmentManager().findFragmentByTag("NowPlayingOption"))
                .getDialog().findViewById(R.id.lnRemoveAll));
        // isFinishing joins the wait because emptying the queue must also close Now Playing.
        Host.waitFor(() -> queuedIds().isEmpty() && player().getMediaItemCount() == 0 && nowPlaying.isFinishing());
    }

    /** Opens the queue and its multi-select from its more button; the queue's list. */
    private RecyclerView multiSelect(NowPlayingActivity nowPlaying) throws InterruptedException {
        click(nowPlaying, R.id.lnListPlaying);
        RecyclerView queue = nowPlaying.findViewById(R.id.rcvListNowPlaying);
        Host.waitFor(() -> queue.getAdapter().getItemCount() > 3);
        tap(((app.ui.binding.NowPlayingBinding) nowPlaying.getBinding()).viewPlaylist.findViewById(R.id.ivMore));
        tap(((androidx.fragment.app.DialogFragment) nowPlaying.getSupportFragmentManager().findFragmentByTag("NowPlayingOption"))
                .getDialog().findViewById(R.id.lnMultiSelect));
        // The multi-select bar must be on screen before the caller taps its buttons.
        assertTrue(nowPlaying.findViewById(R.id.lnOptionWhenMulti).isShown());
        return queue;
    }

    @Test
    public void nextAtTheQueuesEndAddsAndPlaysADeviceSongNotYetQueued() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        playDeviceSong(main, 0);
        Host.waitFor(() -> player().getMediaItemCount() == 1);
        tap(main.getPlayerView());
        NowPlayingActivity nowPlaying = Robolectric.buildActivity(NowPlayingActivity.class, Host.nextStarted(main)).setup().get();
        click(nowPlaying, R.id.ivNext);
        // With only 11 queued, next must append 12 to the table and make it the current item.
        Host.waitFor(() -> List.of("11", "12").equals(queuedIds()) && "12".equals(player().getCurrentMediaItem().mediaId));
    }

    @Test
    public void queueDragAndSwipeLandInNowPlayingAndThePlayer() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingWithThreeSongs();
        List<String> before = queuedIds();
        click(nowPlaying, R.id.lnListPlaying);
        RecyclerView.Adapter<?> queue = ((RecyclerView) nowPlaying.findViewById(R.id.rcvListNowPlaying)).getAdapter();
        Host.waitFor(() -> queue.getItemCount() > 3);
        ((app.songlist.DragCallbacks) queue).onMove(0, 1);
        ((app.songlist.DragCallbacks) queue).onMoved(0, 1);
        // onMove then onMoved, as a finished drag would report them, swap the first two songs:
        // a,b,c becomes b,a,c in both the table and the player.
        List<String> moved = List.of(before.get(1), before.get(0), before.get(2));
        Host.waitFor(() -> moved.equals(queuedIds()) && moved.equals(playerIds()));

        ((app.songlist.DragCallbacks) queue).onSwiped(0);
        // Swiping row 0 removes the song now first, before's second, leaving before's first and
        // third.
        List<String> left = List.of(before.get(0), before.get(2));
        Host.waitFor(() -> left.equals(queuedIds()) && left.equals(playerIds()));
    }

    @Test
    public void theLastQueueComesBackPausedOnTheNextStart() throws Exception {
        nowPlayingWithThreeSongs();
        List<String> queue = playerIds();
        String current = player().getCurrentMediaItem().mediaId;

        // the next start: a new process (database, singletons, container), a new service, the launcher
        service.onDestroy();
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
        // app.onCreate is rerun on the same Application after the container was stopped, standing
        // in for a new process's start.
        app.onCreate();
        Host.freshPlayerSingletons();
        service = Host.bindMusicService(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the splash's intent, as on a real launch, and must restore
        // the saved queue into the new player.
        Robolectric.buildActivity(MainActivity.class, Host.nextStarted(splash)).setup();
        Host.waitFor(() -> player().getMediaItemCount() == 3);
        assertEquals(queue, playerIds());
        assertEquals(current, player().getCurrentMediaItem().mediaId);
        // The restored queue is expected to wait paused rather than play on its own.
        assertFalse(player().getPlayWhenReady());
    }

    private SimpleExoPlayer player() {
        return service.getPlayer();
    }

    /** Plays the three device songs one after another, then opens Now Playing from the mini player. */
    private NowPlayingActivity nowPlayingWithThreeSongs() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int row = 0; row < 3; row++) {
            playDeviceSong(main, row);
            String id = String.valueOf(11 + row);
            // Each play is confirmed by its id, 11 + row, before the next row is tapped, so the
            // three songs are queued in row order.
            Host.waitFor(() -> player().getCurrentMediaItem() != null && id.equals(player().getCurrentMediaItem().mediaId));
        }
        Host.waitFor(() -> player().getMediaItemCount() == 3 && player().getCurrentMediaItemIndex() > 0);
        tap(main.getPlayerView());
        return Robolectric.buildActivity(NowPlayingActivity.class, Host.nextStarted(main)).setup().get();
    }

    private void click(NowPlayingActivity activity, int id) {
        tap(activity.findViewById(id));
    }

    private List<String> playerIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < player().getMediaItemCount(); i++) ids.add(player().getMediaItemAt(i).mediaId);
        return ids;
    }

    private List<String> queuedIds() {
        List<String> ids = new ArrayList<>();
        // now_playing is ordered by timestamp only. That is the queue order the tests compare with
        // the player's.
        try (Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT media_id FROM now_playing ORDER BY timestamp")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }
}
