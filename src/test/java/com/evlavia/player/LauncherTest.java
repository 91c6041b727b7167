/*
 * Checks the app's entry path under Robolectric. The manifest must declare exactly one launcher
 * activity, the splash screen. The splash must send the user to the permission screen until both
 * storage permissions are granted, and then to the main screen. The second test binds the music
 * service, builds MainActivity from the intent the splash started, and counts the tabs in its tab
 * bar. After each test the Koin container is stopped and the cached database is cleared, so the
 * next test starts from nothing.
 */
package com.evlavia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.ui.uimain.MainActivity;
import com.evlavia.player.ui.uisplash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @After
    public void stop() {
        // Static state outlives a Robolectric test. Stopping Koin here lets the next test's
        // Application start its container again, and nulling AppDatabase.instance keeps the next
        // test from reusing this test's database.
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    @Test
    public void launcherOpensTheSplashScreen() {
        // The query is limited to this package, so only this app's launcher entries are counted.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.evlavia.player");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals("com.evlavia.player.ui.uisplash.SplashActivity", found.get(0).activityInfo.name);
    }

    @Test
    public void splashAsksForStorageFirstThenOpensTheMainScreenWithItsFiveTabs() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("com.evlavia.player.ui.uigrantpermission.GrantPermissionActivity",
                Host.nextStarted(splash).getComponent().getClassName());

        // Permissions are granted on the shadow application. The first splash was built before
        // this grant, so a second one is built to take the granted path.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Host.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Host.bindMusicService(app);
        // MainActivity is built from the splash's own intent, so it gets whatever extras the
        // splash passed. Idling the main looper lets posted work finish before the tabs are
        // counted.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = mainActivity.findViewById(R.id.navigationTabBar);
        assertNotNull(tabs);
        assertEquals(5, tabs.getTabCount());
    }
}
