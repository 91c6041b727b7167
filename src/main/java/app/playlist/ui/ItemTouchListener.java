/*
 * Touch listener on a playlist row that asks the adapter's DragStarter to drag this holder when
 * the row is pressed. It does not keep the song or position passed to its constructor.
 */
package app.playlist.ui;

import android.view.MotionEvent;
import android.view.View;

import app.music.library.Song;
import kotlin.jvm.internal.Intrinsics;
import image.DragStarter;

public final class ItemTouchListener implements View.OnTouchListener {
    public final PlaylistSongAdapter.ViewHolder $holder;

    public ItemTouchListener(PlaylistSongAdapter.ViewHolder viewHolder, Song song, int i) {
        this.$holder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        // Start dragging the row as soon as the handle is pressed
        if (motionEvent.getActionMasked() == 0) {
            DragStarter dragStarter = this.$holder.this$0.dragStarter;
            if (dragStarter != null) {
                dragStarter.startDrag(this.$holder);
            }

        }
        // Returning false leaves the event unconsumed, so other touch and click handling on the
        // view still receives it.
        return false;
    }
}
