/*
 * Decides, from the gestures on a RecyclerView, whether its parent may intercept the touch. Each
 * touch starts with interception blocked, and later scroll steps either reopen it or keep it
 * blocked.
 */
package app.songlist;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Nullable
    public RecyclerView recyclerView;

    public final int scrollThreshold = 10;

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        Log.d("vp", "true1");
        ViewParent parent = this.recyclerView.getParent();
        if (parent != null) {
            // Blocking at touch start keeps the parent from claiming the gesture before its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onDown(e);
    }

    // Horizontal scrolls let the parent intercept; clear vertical scrolls keep the touch in the list.
    @Override
    public boolean onScroll(@NonNull MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Example: distances of 12 across and 5 down release the touch to the parent; 2 across and
        // 15 down keep it in the list; 2 across and 6 down change nothing, since 6 is within the
        // 10-pixel threshold.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            Log.d("vp2", "true");
            ViewParent parent = this.recyclerView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        } else if (Math.abs(distanceY) > this.scrollThreshold) {
            Log.d("vp3", "false");
            ViewParent parent = this.recyclerView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public ScrollGestureListener(@NonNull RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }
}
