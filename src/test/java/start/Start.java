package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start command (see README): runs the program under Robolectric as a device would. It creates the
 * application from the manifest (with -Dcatalogue=folder, pointed at the online server started on that
 * folder; with -Ddevice=folder, the device's media store listing that folder's audio files), binds the music service, launches SplashActivity (or -Dscreen=class), follows each activity it
 * starts, presses the controls named by -Dpress=id,id... (a view id, or a word the control shows) in turn (by default the
 * permission screen's button, as a user would; a shown dialog's controls first), answers a permission request
 * with "Allow", and prints the activity that shows and the texts on its screen and on a dialog over it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", shadows = {SessionLink.Session.class, SessionLink.Controller.class, SessionLink.Controls.class})
public class Start {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("catalogue") != null) {
            System.setProperty("online.server", server.OnlineServer.start(new java.io.File(System.getProperty("catalogue")), 0).address);
        }
        if (System.getProperty("device") != null) {
            DeviceMedia.register().listFolder(new java.io.File(System.getProperty("device")));
        }
        Host.bindMusicService(app);
        Deque<String> presses = new ArrayDeque<>(Arrays.asList(System.getProperty("press", "btGrantPermission").split(",")));
        Activity activity = open(new Intent().setClassName(app, System.getProperty("screen",
                "com.evlavia.player.ui.uisplash.SplashActivity")));
        ShadowActivity.PermissionsRequest answered = null;
        while (true) {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            Intent next = Host.startedWithin(activity, 30);
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = open(next);
                continue;
            }
            View screen = top(activity);
            View control = presses.isEmpty() ? null
                    : screen.findViewById(app.getResources().getIdentifier(presses.peek(), "id", app.getPackageName()));
            if (control == null && !presses.isEmpty()) control = shown(screen, presses.peek());
            if (control == null) break;
            System.out.println("press " + presses.pop());
            control.performClick();
        }
        System.out.println("showing " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        View dialog = top(activity);
        if (dialog != activity.getWindow().getDecorView()) {
            System.out.println("and the dialog over it");
            print(dialog, "  ");
        }
    }

    /** The shown dialog's window, else the activity's. */
    private static View top(Activity activity) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("open " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The clickable view that shows the word (a tab, say), or null. */
    private static View shown(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(word)) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the text of each shown TextView under the view, indented by depth of nesting. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
