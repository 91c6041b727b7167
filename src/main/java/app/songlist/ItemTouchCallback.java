/*
 * Drives drag and swipe on a list and reports them to a DragCallbacks. Each step of a drag goes to
 * onMove, while onSelectedChanged records where the drag began and clearView reports the overall
 * move once, through onMoved, when the row is released. Swipes fade the row out and go to
 * onSwiped. Holders that implement ViewLifecycle are told when they are picked up and released.
 */
package app.songlist;

import android.graphics.Canvas;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.nowplaying.adapter.NowPlayingAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    @NonNull
    public final DragCallbacks adapter;
    /**
     * Position where the current drag began; -1 when no drag is in progress.
     */
    public int dragFromPosition;
    /**
     * When false, no row can be swiped, whatever getMovementFlags allows.
     */
    public boolean swipeEnabled;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag starts only when the owner calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grid lists drag in all four directions (15 = UP|DOWN|LEFT|RIGHT) and never swipe. Linear
        // lists drag up or down (3) and swipe toward start or end (48), except RecommendViewHolder
        // rows, which cannot be swiped.
        return recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.Callback.makeMovementFlags(15, 0)
                : ItemTouchHelper.Callback.makeMovementFlags(3,
                        viewHolder instanceof NowPlayingAdapter.RecommendViewHolder ? 0 : 48);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_DRAG:
                Log.d("DragTest", "Start to drag: " + actionState);
                if (viewHolder != null) {
                    this.dragFromPosition = viewHolder.getAdapterPosition();
                }
                break;
            case ItemTouchHelper.ACTION_STATE_SWIPE:
                Log.d("DragTest", "Start to swipe: " + actionState);
                break;
            case ItemTouchHelper.ACTION_STATE_IDLE:
                Log.d("DragTest", "End action: " + actionState);
        }

        // Any non-idle state, whether drag or swipe, tells a ViewLifecycle holder it was picked
        // up.
        if (actionState != 0 && viewHolder instanceof ViewLifecycle) {
            ((ViewLifecycle) viewHolder).onItemSelected();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the fade that onChildDraw applied during a swipe.
        viewHolder.itemView.setAlpha(1.0F);
        int toPos;
        if (viewHolder instanceof ViewLifecycle) {
            ViewLifecycle holder = (ViewLifecycle) viewHolder;
            toPos = viewHolder.getAdapterPosition();
            int fromPos = this.dragFromPosition;
            // Cleared before the callback so a later drag never reuses this start. Example: a drag
            // from 2 dropped at 5 gives onMoved(2, 5); dropping back at 2, or a -1 position, gives
            // no call.
            this.dragFromPosition = -1;
            if (fromPos >= 0 && toPos >= 0 && fromPos != toPos) {
                this.adapter.onMoved(fromPos, toPos);
            }

            holder.onItemClear();
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the row out as it is swiped away.
            float alpha = 1.0F - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Example: a width of 1000 and dX of -250 give alpha 0.75; when dX equals the width,
            // alpha reaches 0.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
            @NonNull RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        } else {
            // The return value of adapter.onMove is ignored; any move between rows of the same
            // view type is accepted.
            this.adapter.onMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        this.adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    public ItemTouchCallback(@NonNull DragCallbacks mAdapter) {
        super();
        this.adapter = mAdapter;
        this.dragFromPosition = -1;
        this.swipeEnabled = true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
