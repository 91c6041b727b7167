/*
 * Starts dragging a now-playing row as soon as a finger lands on it, by handing the row's view
 * holder to the adapter's DragStarter. The constructor keeps only the holder.
 */
package app.nowplaying.adapter;

import android.view.MotionEvent;
import android.view.View;
import image.DragStarter;

// Starts dragging the item as soon as it is touched down.
public final class TouchDownListener implements View.OnTouchListener {

    public final NowPlayingAdapter.SongViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event,"event");
        // Only the initial down event starts a drag, and only when the adapter has a DragStarter;
        // moves and lifts pass straight through.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            NowPlayingAdapter.SongViewHolder holder = TouchDownListener.this.holder;
            DragStarter dragStarter = holder.adapter.imageOptions;
            if (dragStarter != null) {
                dragStarter.onStartDrag(holder);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles the event as
        // usual.
        return false;
    }

    public TouchDownListener(NowPlayingAdapter.SongViewHolder holder, ItemRef item, int position) {
        this.holder = holder;
    }

}
