package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.basemodules.service.exoplayer.media.MusicService;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.music.library.AllMusicProvider;
import app.music.library.ProviderMusicSource;
import service.MusicServiceConnection;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.support.v4.media.session.MediaControllerCompat;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.MediaItem;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.services.FileDownloadService;

import queue.NowPlayingTag;
import server.OnlineServer;

/** The host's part that Robolectric leaves to its caller: the bound music service and a running main looper. */
public final class Host {

    private Host() {
    }

    /** Creates MusicService and hands its browser binder to whoever binds it, as the system does. */
    public static MusicService bindMusicService(Application app) {
        freshEventBus();
        // The music sources live in statics made with an earlier test's database; this test has its own.
        AllMusicProvider.instance = new AllMusicProvider(AppDatabase.getInstance());
        ProviderMusicSource.instance = new ProviderMusicSource(AllMusicProvider.instance);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent("android.media.browse.MediaBrowserService")));
        return service;
    }

    private static FileDownloadService fileDownloadService;

    /**
     * Creates FileDownloader's service and hands its binder to whoever binds that service (others, as the media browser,
     * still get the music service), as the system does. FileDownloader's
     * statics (its connection, where its messages go) outlive a test, so one service serves every test; the batch of
     * callbacks an earlier test left on the main looper, which Robolectric cleared, is dropped, or no later batch is sent.
     */
    public static void bindFileDownloadService(Application app) throws ReflectiveOperationException {
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        if (fileDownloadService == null) fileDownloadService = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type),
                fileDownloadService.onBind(new Intent()));
        ((List<?>) field(FileDownloadMessageStation.getImpl(), "disposingList")).clear();
    }

    /** The last start of the service class that the app asked for, or fails when there is none. */
    public static Intent startedService(Application app, Class<?> type) {
        Intent found = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) found = next;
        }
        if (found == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return found;
    }

    /** Runs the main looper until the activity starts another one, or fails after ten seconds. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = startedWithin(activity, 100);
        if (next == null) throw new AssertionError("nothing was started");
        return next;
    }

    /** The first column of the query's first row in the app's database, as a number (a count). */
    public static int count(String sql) {
        try (android.database.Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** A tap, after the half second the views' double-tap guard waits for. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the device tab's row, then "play" in the dialog it opens. */
    public static void playDeviceSong(com.evlavia.player.ui.uimain.MainActivity main, int row) throws InterruptedException {
        tap(deviceSongRow(main, row));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.evlavia.player.R.id.lnPlay));
    }

    /** The device tab's row, once its list shows it. */
    public static View deviceSongRow(com.evlavia.player.ui.uimain.MainActivity main, int row) throws InterruptedException {
        ((androidx.viewpager2.widget.ViewPager2) main.findViewById(com.evlavia.player.R.id.viewPager2)).setCurrentItem(1, false);
        Host.waitFor(() -> deviceList(main) != null && deviceList(main).getAdapter().getItemCount() > row);
        deviceList(main).scrollToPosition(row);
        Host.waitFor(() -> deviceList(main).findViewHolderForAdapterPosition(row) != null);
        return deviceList(main).findViewHolderForAdapterPosition(row).itemView;
    }

    /** The main screen's device tab list, or null before the tab is made. */
    public static RecyclerView deviceList(com.evlavia.player.ui.uimain.MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evlavia.player.ui.uimain.devicelist.DeviceListInsideMainFragment && f.getView() != null) {
                return ((com.evlavia.player.ui.uimain.devicelist.DeviceListInsideMainFragment) f).getRecyclerView();
            }
        }
        return null;
    }

    /** Runs the main looper for up to tenths/10 seconds; the activity it started by then, or null. */
    public static Intent startedWithin(Activity activity, int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Robolectric keeps one class loader for many tests: drops the player's singletons (browser
     * connection, preferences) that an earlier test or start left, as a new process would; bindMusicService
     * makes the music sources anew.
     */
    public static void freshPlayerSingletons() throws ReflectiveOperationException {
        MusicServiceConnection.instance = null;
        Field prefs = app.prefs.switchmap.PreferenceStore.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Writes a catalogue of one-second silent WAV songs ("Owner - Title") into the folder, starts the online
     * server on it and points the app's "online.server" setting at it.
     */
    public static OnlineServer startOnlineServer(File folder, String... songs) throws IOException {
        for (String song : songs) {
            ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(16000);
            try (FileOutputStream out = new FileOutputStream(new File(folder, song + ".wav"))) {
                out.write(wav.array());
            }
        }
        OnlineServer server = OnlineServer.start(folder, 0);
        System.setProperty("online.server", server.address);
        return server;
    }

    /** Stops the online server and clears the setting. */
    public static void stopOnlineServer(OnlineServer server) {
        System.clearProperty("online.server");
        if (server != null) server.stop();
    }

    /**
     * Texts of the views with the given id in the list's rows, once there are at least count of them; runs the main
     * looper (and its clock) meanwhile, ten seconds at most.
     */
    public static List<String> rowTexts(RecyclerView list, int id, int count) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && texts.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            texts.clear();
            for (int row = 0; row < list.getChildCount(); row++) {
                View view = list.getChildAt(row).findViewById(id);
                if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            }
            Thread.sleep(100);
        }
        return texts;
    }

    /**
     * Robolectric's media controllers never receive a session's metadata, which the player notification reads; this
     * gives the notification's controller an empty one, as a controller has before the first song.
     */
    public static void giveNotificationMetadata(MusicService service) throws ReflectiveOperationException {
        Object notification = field(service, "musicNotificationManager");
        Object manager = field(notification, "playerNotificationManager");
        Object adapter = field(manager, "mediaDescriptionAdapter");
        MediaControllerCompat controller = (MediaControllerCompat) field(adapter, "mediaController");
        shadowOf((MediaController) controller.getMediaController()).setMetadata(new MediaMetadata.Builder().build());
    }

    /**
     * Robolectric's media controllers never receive a session's metadata: gives the app's browser connection the
     * metadata of the item the player is on, as the session hands it to its controllers.
     */
    public static void givePlayingMetadata(MusicService service) throws ReflectiveOperationException {
        MediaItem item = service.getPlayer().getCurrentMediaItem();
        MediaMetadata playing = (MediaMetadata) ((NowPlayingTag) item.localConfiguration.tag).getMetadata().getMediaMetadata();
        MediaControllerCompat controller = (MediaControllerCompat) field(MusicServiceConnection.instance, "mediaController");
        shadowOf((MediaController) controller.getMediaController()).setMetadata(playing);
        shadowOf((MediaController) controller.getMediaController()).executeOnMetadataChanged(playing);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Drops the default EventBus: the one an earlier test made may hold main-thread events whose looper message
     * Robolectric cleared, and then never delivers main-thread events again.
     */
    public static void freshEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
