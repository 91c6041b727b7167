/*
 * Base for player fragments that show a scrollable list. Once the subclass returns its
 * RecyclerView, touches on it are routed through a GestureDetector that decides whether the parent
 * may intercept them. releaseResources runs after the view is destroyed and does nothing unless a
 * subclass overrides it.
 */
package app.songlist;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.playback.BasePlayerFragment;

public abstract class BaseSongListFragment<Binding extends ViewBinding> extends BasePlayerFragment<Binding> implements RecyclerView.OnItemTouchListener {
    @Nullable
    public GestureDetector gestureDetector;

    @Override
    @CallSuper
    public void observeViewModel() {
        RecyclerView recyclerView = this.getRecyclerView();
        // A subclass that returns null gets no gesture handling, and the detector then stays null.
        if (recyclerView != null) {
            this.gestureDetector = new GestureDetector(this.getActivity(), new ScrollGestureListener(recyclerView));
            recyclerView.addOnItemTouchListener(this);
        }

        super.observeViewModel();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseResources();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }

        // Events are only observed, never consumed, so the list still scrolls and handles taps
        // itself.
        return false;
    }

    @Nullable
    public abstract RecyclerView getRecyclerView();
}
