/*
 * Robolectric tests of the main screen's navigation drawer rows (sleep timer, equalizer, rating,
 * daily notification switch and theme picking), plus adding one's own theme from a picked image.
 * Before each test storage permissions are granted, the music service is bound and MainActivity is
 * set up through a controller. The controller is kept so that a test can read the activity it
 * holds after the main screen is recreated. drawerRow opens the drawer, taps a row and closes the
 * drawer without animation. Tests follow started intents with Host.nextStarted and build the next
 * activity from them. After each test the Koin container is stopped and the database singleton is
 * cleared.
 */
package com.evlavia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import com.evlavia.player.ui.uimain.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Kept so the theme test can read the activity this controller holds after the night mode
     * change recreates the screen.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        shadowOf(application).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Host.bindMusicService(application);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Idling runs the work MainActivity posts while starting, such as scheduling the daily
        // alarm the notification test reads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        AppDatabase.instance = null;
    }

    /** Opens the drawer, taps the row and ends the drawer's closing slide, which Robolectric does not draw. */
    private void drawerRow(int id) throws Exception {
        // false opens the drawer at once, without a slide, so the row is clickable straight away.
        main.getBinding().drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        main.findViewById(id).performClick();
        main.getBinding().drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sleepTimerFromTheDrawerSetsTheAlarmAndTurnsItOff() throws Exception {
        // The sleep timer row shows the sheet tagged "SetAlarm".
        drawerRow(R.id.button3);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SetAlarm");
        assertNotNull(sheet);
        // Save keeps the sheet's initial time, whatever that is.
        sheet.getDialog().findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        AlarmManager.AlarmClockInfo next = alarms.getNextAlarmClock();
        assertNotNull(next);
        // The alarm clock's trigger time must equal the time stored in preferences, and it must
        // lie more than 50 000 ms ahead.
        assertEquals(PreferenceStore.INSTANCE.getAlarmPauseMusic(), next.getTriggerTime());
        assertTrue(next.getTriggerTime() > System.currentTimeMillis() + 50_000);

        // A second of looper time passes before the drawer row is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawerRow(R.id.button3);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SetAlarm")).getDialog().findViewById(R.id.tvTurnOff).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning off clears both the alarm clock and the stored time, which drops to 0.
        assertEquals(null, alarms.getNextAlarmClock());
        assertEquals(0L, PreferenceStore.INSTANCE.getAlarmPauseMusic());
    }

    @Test
    public void equalizerFromTheDrawerOpensTheEffectPanelWithThePlayersSession() throws Exception {
        // The equalizer row starts the system audio effect panel for the player's session.
        drawerRow(R.id.button2);
        android.content.Intent sent = Host.nextStarted(main);
        assertEquals("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL", sent.getAction());
        // -9 is returned only when the extra is missing, so a missing session extra fails unless
        // the session id is itself -9.
        assertEquals((int) com.evlavia.player.basemodules.service.exoplayer.media.MusicService.audioSessionId,
                sent.getIntExtra("android.media.extra.AUDIO_SESSION", -9));
    }

    @Test
    public void rateFromTheDrawerOpensTheStorePageAndStopsAsking() throws Exception {
        // The rate row opens a dialog whose button starts a market link for this package.
        drawerRow(R.id.button4);
        android.app.Dialog rate = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.evaluation_btn_content).performClick();
        android.content.Intent sent = Host.nextStarted(main);
        assertEquals("market://details?id=com.evlavia.player", sent.getDataString());
        // Read with a default of true, so the assertion fails if the flag was never written as
        // false.
        assertEquals(false, app.prefs.switchmap.PreferenceStore.Companion.getInstance().readOrDefault("key_auto_show_rate", Boolean.TYPE, true));
    }

    @Test
    public void mainScreenSetsTheDailyNotificationThatTheDrawerSwitchTurnsOff() throws Exception {
        AlarmManager alarms = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // The alarm scheduled while the main screen started; its trigger must fall at hour 20 in
        // the local time zone.
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm daily = shadowOf(alarms).peekNextScheduledAlarm();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(daily.getTriggerAtMs());
        assertEquals(20, at.get(java.util.Calendar.HOUR_OF_DAY));

        // The alarm is fired by hand: the receiver gets the intent saved in the alarm's
        // PendingIntent and posts notification 10.
        new com.evlavia.player.basemodules.alarm.AlarmReceiver().onReceive(application, shadowOf(daily.operation).getSavedIntent());
        android.app.NotificationManager notifications = (android.app.NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(10));

        ((android.widget.CompoundButton) main.findViewById(R.id.switchButton)).setChecked(false);
        assertEquals(null, shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void aThemePickedFromTheDrawerIsSavedAndTheMainScreenTakesIt() throws Exception {
        // Inserts two default themes, the second with isNightMode 1; the list then holds four
        // items, and position 2 shows the night theme label.
        for (String row : new String[]{"1, 'sino_theme_1', '', 15, 0.6, 0", "1, 'sino_theme_5', '', 0, 0.3, 1"}) {
            AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO theme_music (isDefault, drawableName,"
                    + " filePath, blurRadius, alpha, isNightMode) VALUES (" + row + ")");
        }
        // The theme row starts ThemeActivity, which the test builds from that started intent.
        drawerRow(R.id.button);
        com.evlavia.player.ui.uitheme.ThemeActivity themes = Robolectric.buildActivity(
                com.evlavia.player.ui.uitheme.ThemeActivity.class, Host.nextStarted(main)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = themes.findViewById(R.id.rcvThemes);
        LibraryTest.until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(themes.getString(R.string.night_theme), ((android.widget.TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvSessionTheme)).getText().toString());
        // Tapping position 3 starts ThemeDetailActivity, again built from the started intent.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        com.evlavia.player.ui.uitheme.torbezo.ThemeDetailActivity detail = Robolectric.buildActivity(
                com.evlavia.player.ui.uitheme.torbezo.ThemeDetailActivity.class, Host.nextStarted(themes)).setup().get();
        androidx.viewpager2.widget.ViewPager2 pager = ((app.ui.binding.SettingsBinding) detail.getBinding()).pager;
        LibraryTest.until(() -> pager.getAdapter().getItemCount() == 2);
        // Remembers the drawable name of the page the pager shows, which is the theme Set applies.
        String shown = ((com.evlavia.player.basemodules.sharepreference.ThemeMusic) ((app.torbezo.ThemeAdapter) pager.getAdapter()).items
                .get(pager.getCurrentItem())).getDrawableName();
        detail.findViewById(R.id.btSetTheme).performClick();
        // Waits until the view model's load state reports success, after which the theme must be
        // the one stored in preferences.
        LibraryTest.until(() -> detail.getViewModel().loadState.getValue() != null && detail.getViewModel().loadState.getValue().status == app.resource.ResourceState.STATE_SUCCESS);
        assertEquals(shown, PreferenceStore.INSTANCE.getTheme().getDrawableName());

        // Night mode changes recreate the main screen, which takes the saved theme as it starts.
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() is read only after idling, so the check sees the screen as it stands
        // after the recreation.
        assertEquals(shown, controller.get().mTheme.getDrawableName());
    }

    @Test
    public void anImagePickedForOnesOwnThemeIsCroppedSavedAndOpened() throws Exception {
        com.evlavia.player.ui.uitheme.ThemeActivity themes = Robolectric.buildActivity(com.evlavia.player.ui.uitheme.ThemeActivity.class).setup().get();
        // Add Theme starts an image pick; the test answers that request itself.
        themes.findViewById(R.id.tvAddTheme).performClick();
        android.content.Intent pick = Host.nextStarted(themes);
        // Writes a 300 by 200 PNG to the cache directory and returns its file URI as the pick
        // result.
        java.io.File image = new java.io.File(application.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(themes).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        // The pick result makes the screen start the cropper; the cropper is run for real, and its
        // result code and intent are handed back.
        android.content.Intent crop = Host.nextStarted(themes);
        android.app.Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        shadowOf(themes).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The saved theme then opens in a new screen; its parcelable extra gives the cropped
        // file's path.
        com.evlavia.player.basemodules.sharepreference.ThemeMusic added = Host.nextStarted(themes).getParcelableExtra("EXTRA_THEME");
        assertTrue(new java.io.File(added.getFilePath()).length() > 0);
        // simpleQueryForString reads the first row's filePath among themes with isDefault 0, which
        // must be the same path.
        assertEquals(added.getFilePath(), AppDatabase.instance.getOpenHelper().getReadableDatabase().compileStatement(
                "SELECT filePath FROM theme_music WHERE isDefault = 0").simpleQueryForString());
    }
}
