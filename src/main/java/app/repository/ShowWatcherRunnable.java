package app.repository;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

/**
 * Shows the watcher over the root view once that view is attached to a window.
 */
public final class ShowWatcherRunnable implements Runnable {
    public final LayoutWatcher watcher;

    public ShowWatcherRunnable(LayoutWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        if (!watcher.isShowing() && watcher.rootView.getWindowToken() != null) {
            watcher.setBackgroundDrawable(new ColorDrawable(0));
            watcher.showAtLocation(watcher.rootView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
