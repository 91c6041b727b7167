package app.repository;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Measures the watcher's visible height on each layout and passes a changed height to its listeners.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutWatcher watcher;

    public GlobalLayoutListener(LayoutWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        watcher.view.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        if (height != watcher.lastHeight) {
            watcher.lastHeight = height;
            for (LayoutWatcher.LayoutListener listener : watcher.listeners) {
                listener.onLayoutChanged(height);
            }
        }
    }
}
