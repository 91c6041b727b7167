/*
 * End-to-end Robolectric tests of song downloading. Before each test a local song server is
 * started over a temporary catalogue, shadowed device media is registered, storage permissions are
 * granted, and the music and download services are bound. Each test then drives the UI (a history
 * row's menu, the Now Playing icon, or the queue's multi-select) until DownloadService starts. It
 * then checks the written file, the database rows, the notifications, the downloaded and
 * downloading lists, playback, and deletion. The helpers keep running the main looper while
 * waiting, because the downloader's callbacks arrive as delayed posts. After each test the server
 * stops, the player is released, Koin stops and the database singleton is cleared.
 */
package com.evlavia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.basemodules.service.downloadmanager.service.DownloadService;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;
import com.evlavia.player.ui.uidownload.DownloadActivity;
import com.evlavia.player.ui.uihistory.HistoryActivity;
import com.evlavia.player.ui.uinowplaying.NowPlayingActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdRemoteConfig;
import app.download.DownloadingFragment;
import downloadmanager.PlaybackStatus;
import download.list.DownloadedFragment;
import server.OnlineServer;
import start.DeviceMedia;
import start.Host;
import start.SessionLink;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceMedia.Scanner.class, SessionLink.Session.class, SessionLink.Controller.class, SessionLink.Controls.class})
public class DownloadTest {
    // The server serves this folder's root; JUnit deletes the folder after each test.
    @Rule
    public TemporaryFolder catalogue = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private OnlineServer server;
    // Set by bindMusicService in start; stop releases its player only when binding produced one.
    private MusicService service;

    @Before
    public void start() throws Exception {
        // The tests reach this song at /audio/Solo_-_Blue_Sky and store it under media id
        // Solo_-_Blue_Sky.
        server = Host.startOnlineServer(catalogue.getRoot(), "Solo - Blue Sky");
        DeviceMedia.register();
        // Permissions are granted before the singletons are reset and the services bind, so
        // nothing they start meets a storage denial.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Host.freshPlayerSingletons();
        service = Host.bindMusicService(app);
        Host.bindFileDownloadService(app);
    }

    @After
    public void stop() {
        Host.stopOnlineServer(server);
        // The null check keeps stop working when start failed before the service was bound.
        if (service != null) service.getPlayer().release();
        // Stopping the global container lets the next test's application start its own, and
        // clearing AppDatabase.instance keeps this test's database from being reused.
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    /** Runs the main looper and its clock (FileDownloader hands its callbacks over with delays) until done, ten seconds at most. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Each of at most 100 rounds advances 100 ms of looper time and also sleeps 100 ms of real
        // time, so the downloader's background threads get to run; 100 rounds give the ten
        // seconds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The condition is checked once more, so a timeout fails the test instead of falling
        // through.
        assertTrue(done.getAsBoolean());
    }

    // Waits until the adapter has the position, then builds and binds a new holder outside the
    // list; each call returns a fresh detached view, whether or not the list has laid out its
    // children.
    private static View row(RecyclerView list, int position) throws InterruptedException {
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The config fetch the splash screen makes at launch; without its "online" setting the rewarded-ad check answers nothing. */
    private static void fetchOnlineSetting() throws InterruptedException {
        // The fetch is made with no callback; completion is seen only through activeOnline.
        AdRemoteConfig.instance.fetchConfig(null);
        Host.waitFor(() -> AdRemoteConfig.instance.activeOnline);
    }

    /** The history screen with a row for the catalogue's song with the given link. */
    private HistoryActivity history(String source) {
        // Raw SQL inserts one online history row (isOnline 1, playlistId -1, duration 1000) whose
        // expired_time lies 3 600 000 ms, one hour, after now.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("INSERT INTO history_song (media_id, playlistId, title,"
                + " subtitle, artist, source, thumbnail, isOnline, duration, expired_time, timestamp) VALUES (?, -1, ?, '', ?, ?, '', 1, 1000, ?, 1)",
                new Object[]{"Solo_-_Blue_Sky", "Blue Sky", "Solo", source, System.currentTimeMillis() + 3600000});
        // The activity is built after the insert, so its first load already sees the row.
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    /** The history row's menu's "Download", then the service it starts. */
    private DownloadService downloadFromHistory(String source) throws InterruptedException {
        HistoryActivity history = history(source);
        fetchOnlineSetting();
        // The first row's more icon opens the option dialog fragment tagged "Option".
        row(history.getMViewBinding().rcvSongs, 0).findViewById(R.id.ivMore).performClick();
        // Idling commits the dialog fragment, so the tag lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("Option")).getDialog()
                .findViewById(R.id.lnDownload).performClick();
        return startedDownload();
    }

    private DownloadService startedDownload() {
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started services rather than running them, so the service is built
        // from the captured intent and given onStartCommand with flags 0 and start id 1.
        Intent download = Host.startedService(app, DownloadService.class);
        return Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1).get();
    }

    @Test
    public void anOnlineSongFromTheHistoryIsDownloadedListedPlayedFromItsFileAndDeleted() throws Exception {
        // The song played online once: its history row holds the stream link the app resolved.
        DownloadService downloading = downloadFromHistory(server.address + "/audio/Solo_-_Blue_Sky");

        // On completion the history row is switched to the downloaded file, the last of the writes.
        File file = new File(image.StoragePaths.getDirectory(), "Blue Sky.mp3");
        // Waits for the history row's switch to the local file, the write the download makes last;
        // the file path is quoted straight into the SQL.
        until(() -> Host.count("SELECT count(*) FROM history_song WHERE isOnline = 0 AND source = '" + file.getPath() + "'") == 1);
        // The service showed it was downloading.
        assertEquals(app.getString(R.string.notification_body_downloading),
                shadowOf(downloading).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        // The same 16044 bytes that the trickling host declares as its Content-Length.
        assertEquals(44 + 16000, file.length());
        // Exactly one offline cache row for the song.
        assertEquals(1, Host.count("SELECT count(*) FROM cache_info_offline WHERE media_id = 'Solo_-_Blue_Sky'"));

        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 of the pager's fragment list is the downloaded tab; the downloading tab is index
        // 1.
        DownloadedFragment downloaded = (DownloadedFragment) downloads.mMainFragmentViewAdapter.listFragment.get(0);
        RecyclerView list = downloaded.getView().findViewById(R.id.rcvSongs);
        // Reads the title text of the first row only.
        assertEquals(List.of("Blue Sky"), Host.rowTexts(list, R.id.tvTitle, 1));
        // By now both of the downloader's completion callbacks have run: the file has one notification, saying it is done.
        assertEquals(1, Arrays.stream(app.getSystemService(NotificationManager.class).getActiveNotifications()).map(n -> n.getNotification().extras)
                .filter(n -> "Blue Sky.mp3".equals(n.getString(Notification.EXTRA_TITLE))
                        && app.getString(R.string.notification_download_completed).equals(n.getString(Notification.EXTRA_TEXT))).count());

        // Tapping the row opens a dialog, and its Play entry starts playback through the bound
        // service.
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnPlay).performClick();
        until(() -> service.getPlayer().getCurrentMediaItem() != null);
        // Playback must come from the local file path, not from the server link.
        assertEquals(file.getPath(), service.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());

        // Deletion goes through the row's option dialog, then a confirmation dialog's OK.
        row(list, 0).findViewById(R.id.ivMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) downloaded.getChildFragmentManager().findFragmentByTag("Option")).getDialog()
                .findViewById(R.id.lnDeleteFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // The list empties only after the delete has run, so the file and cache checks come after
        // the wait.
        until(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(file.exists());
        assertEquals(0, Host.count("SELECT count(*) FROM cache_info_offline"));
    }

    @Test
    public void aSongWhoseLinkWasNeverResolvedGetsItsDownloadLinkFromTheServer() throws Exception {
        // A bare scheme with no host gives no usable link, yet the test still expects the same
        // file and history switch as the online case.
        downloadFromHistory("https://");
        File file = new File(image.StoragePaths.getDirectory(), "Blue Sky.mp3");
        until(() -> Host.count("SELECT count(*) FROM history_song WHERE isOnline = 0 AND source = '" + file.getPath() + "'") == 1);
        assertEquals(44 + 16000, file.length());
    }

    /**
     * A song host of the test's own that answers each request with the song's headers, then ten bytes a tenth of a
     * second, so a download stays in progress for the whole test.
     */
    private static ServerSocket tricklingHost() throws IOException {
        // Port 0 takes any free port; the backlog is 5 and only loopback clients can connect.
        ServerSocket host = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            try {
                while (true) {
                    // accept blocks until a client connects; closing the socket in the test's
                    // try-with-resources throws IOException here, which ends the loop.
                    Socket request = host.accept();
                    Thread sending = new Thread(() -> {
                        try (Socket s = request; OutputStream out = s.getOutputStream()) {
                            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                            // Reads request headers up to the blank line; a stream that ends first
                            // gives a null line, and the NullPointerException is caught below.
                            while (!in.readLine().isEmpty()) {
                            }
                            out.write("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nContent-Length: 16044\r\n\r\n".getBytes());
                            // 1600 writes of 10 bytes, one every 100 ms, send 16000 bytes over
                            // about 160 s, longer than the test runs.
                            for (int i = 0; i < 1600; i++, Thread.sleep(100)) out.write(new byte[10]);
                        } catch (IOException | InterruptedException | NullPointerException closed) {
                        }
                    });
                    // Daemon threads do not keep the JVM alive after the tests finish.
                    sending.setDaemon(true);
                    sending.start();
                }
            } catch (IOException closed) {
            }
        });
        accepting.setDaemon(true);
        accepting.start();
        return host;
    }

    /** A tap on the row's view, after the second the views' double-tap guard waits, and the service start it makes. */
    private void act(DownloadService downloading, RecyclerView list, int id) throws InterruptedException {
        // Advances one second of looper time so the tap is not taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, 0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing asks for confirmation first; the other actions act at once.
        if (id == R.id.ivRemove) ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // The new start intent goes to the already running service instance, with start id 2,
        // instead of building a second service.
        downloading.onStartCommand(Host.startedService(app, DownloadService.class), 0, 2);
    }

    @Test
    public void aDownloadInProgressIsListedPausedResumedAndDeleted() throws Exception {
        // Closing the host at the end of the block stops its accepting thread.
        try (ServerSocket host = tricklingHost()) {
            DownloadService downloading = downloadFromHistory("http://127.0.0.1:" + host.getLocalPort() + "/audio/Solo_-_Blue_Sky");
            DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
            ((ViewPager2) downloads.findViewById(R.id.vpDownload)).setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            DownloadingFragment tab = (DownloadingFragment) downloads.mMainFragmentViewAdapter.listFragment.get(1);
            RecyclerView list = tab.getView().findViewById(R.id.rcvDownloading);
            // Waits until the one download is both listed and marked as downloading, so the pause
            // acts on a running download.
            until(() -> tab.getAdapter().getItemCount() == 1 && tab.getAdapter().items.get(0).isDownloading());
            assertEquals("Blue Sky", ((TextView) row(list, 0).findViewById(R.id.tvFileName)).getText().toString());

            act(downloading, list, R.id.ivPauseOrResume);
            // The pause reaches the list through the service's status update, hence the wait
            // before the row's text is read.
            until(() -> tab.getAdapter().items.get(0).status == PlaybackStatus.PAUSE);
            assertEquals(app.getString(R.string.download_status_pause), ((TextView) row(list, 0).findViewById(R.id.tvStatusOrSpeed)).getText().toString());
            act(downloading, list, R.id.ivPauseOrResume);
            until(() -> tab.getAdapter().items.get(0).isDownloading());
            act(downloading, list, R.id.ivRemove);
            until(() -> list.getAdapter().getItemCount() == 0);
            // Removal also deletes the download's row from the downloading table.
            assertEquals(0, Host.count("SELECT count(*) FROM downloading"));
        }
    }

    @Test
    public void nowPlayingsDownloadIconDownloadsThePlayingOnlineSong() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingAnOnlineSong();
        // The Now Playing download icon starts the service, which is then run from its captured
        // intent.
        nowPlaying.findViewById(R.id.ivDownload).performClick();
        startedDownload();
        File file = new File(image.StoragePaths.getDirectory(), "Blue Sky.mp3");
        // Waits on the file's size alone, which reaches 16044 only when the full body is written.
        until(() -> file.length() == 44 + 16000);
    }

    @Test
    public void theQueuesMultiSelectDownloadsTheTickedOnlineSong() throws Exception {
        NowPlayingActivity nowPlaying = nowPlayingAnOnlineSong();
        // Opens the queue, then its option sheet tagged "NowPlayingOption", whose multi-select
        // entry switches the queue to selection mode.
        nowPlaying.findViewById(R.id.lnListPlaying).performClick();
        ((app.ui.binding.NowPlayingBinding) nowPlaying.getBinding()).viewPlaylist.findViewById(R.id.ivMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) nowPlaying.getSupportFragmentManager().findFragmentByTag("NowPlayingOption"))
                .getDialog().findViewById(R.id.lnMultiSelect).performClick();
        // Each tap is followed by a second of looper time, enough for the views' one-second
        // double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        nowPlaying.findViewById(R.id.cbSelectAll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The download bar entry starts the service for the ticked songs; here only the one online
        // song is in the queue.
        nowPlaying.findViewById(R.id.tvDownload).performClick();
        startedDownload();
        File file = new File(image.StoragePaths.getDirectory(), "Blue Sky.mp3");
        until(() -> file.length() == 44 + 16000);
    }

    /** Plays the history's online song and opens Now Playing once its download icon shows and the setting is read. */
    private NowPlayingActivity nowPlayingAnOnlineSong() throws Exception {
        HistoryActivity history = history(server.address + "/audio/Solo_-_Blue_Sky");
        // Tapping the history row opens a dialog whose Play entry starts the online song in the
        // bound service.
        row(history.getMViewBinding().rcvSongs, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnPlay).performClick();
        until(() -> service.getPlayer().getCurrentMediaItem() != null);
        NowPlayingActivity nowPlaying = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        View icon = nowPlaying.findViewById(R.id.ivDownload);
        // The icon shows only once the playing item is known, so the activity is built after
        // playback starts.
        until(() -> icon.getVisibility() == View.VISIBLE);
        // The online setting is fetched after the icon shows, then a second passes so the icon's
        // tap is not guarded.
        fetchOnlineSetting();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nowPlaying;
    }
}
