package start;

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

/** The host's part that Robolectric leaves to its caller: the bound music service and a running main looper. */
public final class Host {
    private static MusicService bound;

    private Host() {
    }

    /** Creates MusicService and hands its browser binder to whoever binds it, as the system does. */
    public static MusicService bindMusicService(Application app) {
        // a service an earlier test bound in this class loader stops hearing the bus
        if (bound != null && EventBus.getDefault().isRegistered(bound)) EventBus.getDefault().unregister(bound);
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        bound = service;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent("android.media.browse.MediaBrowserService")));
        return service;
    }

    /** Runs the main looper until the activity starts another one, or fails after ten seconds. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new AssertionError("nothing was started");
    }

    /**
     * Robolectric keeps one class loader for many tests: drops the player's singletons (browser
     * connection, queue cache, preferences) that an earlier test or start left, as a new process would.
     */
    public static void freshPlayerSingletons() throws ReflectiveOperationException {
        MusicServiceConnection.instance = null;
        AllMusicProvider.instance = new AllMusicProvider(AppDatabase.getInstance());
        ProviderMusicSource.instance = new ProviderMusicSource(AllMusicProvider.instance);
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
}
