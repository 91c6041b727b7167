/*
 * Runs a callback the next time the main activity's drawer closes, reaching the drawer through the
 * activity's binding.
 */
package app.songlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evlavia.player.ui.uimain.MainActivity;

import app.ui.binding.MainActivityBinding;

import kotlin.jvm.functions.Function0;

/**
 * One-shot listener: runs the callback on the first close, then detaches itself from the drawer.
 */
public final class DrawerCloseListener implements DrawerLayout.DrawerListener {
    @NonNull
    public final MainActivity activity;
    @NonNull
    public final Function0 callback;

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // The callback runs before the listener detaches. The drawer is looked up from the
        // activity binding at close time rather than stored, so this listener must have been added
        // to that same drawer.
        this.callback.invoke();
        ((MainActivityBinding) this.activity.getBinding()).drawerLayout.removeDrawerListener(this);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public DrawerCloseListener(@NonNull MainActivity activity, @NonNull Function0 callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
}
