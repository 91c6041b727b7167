/*
 * Layout listener that BaseActivity.onCreate registers with its LayoutWatcher. Each reported
 * height is passed, in list order, to every function currently held in that activity's
 * resultListeners; an empty list makes it a no-op.
 */
package ads;

import java.util.Iterator;

import app.repository.LayoutWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerBridge implements LayoutWatcher.LayoutListener {
    public final BaseActivity activity;

    public ListenerBridge(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChanged(int newHeight) {
        StackTraceElement element = new Throwable().getStackTrace()[1];
        Iterator<Function1<Integer, Unit>> iterator = activity.resultListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke(newHeight);
        }
    }
}
