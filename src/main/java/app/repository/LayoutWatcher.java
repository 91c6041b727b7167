package app.repository;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * An empty popup over the activity's content that resizes with the window (for instance when the
 * keyboard opens) and tells its listeners the new visible height.
 */
public final class LayoutWatcher extends PopupWindow {
    public final Activity activity;
    public final View view;
    // Set on each resume (BaseActivity.onResume)
    public View rootView;
    public final ArrayList<LayoutListener> listeners = new ArrayList<>();
    public int lastHeight;

    public LayoutWatcher(Activity activity) {
        super(activity);
        this.activity = activity;
        this.view = new View(activity);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    public interface LayoutListener {
        void onLayoutChanged(int newHeight);
    }
}
