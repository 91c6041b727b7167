/*
 * Removes the song at the captured position from the adapter's datas list and notifies the adapter
 * of the removal and of the shifted rows.
 */
package app.playlist.ui;

import android.view.View;

import app.music.library.Song;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction extends Lambda implements Function1 {
    public final PlaylistSongAdapter.ViewHolder $holder;
    public final int $newPosition;

    public RemoveItemAction(PlaylistSongAdapter.ViewHolder viewHolder, Song song, int i) {
        super(1);
        this.$holder = viewHolder;
        this.$newPosition = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // A negative position is skipped, and then nothing is removed or notified.
        if (this.$newPosition >= 0) {
            this.$holder.this$0.datas.remove(this.$newPosition);
            this.$holder.this$0.notifyItemRemoved(this.$newPosition);
            PlaylistSongAdapter playlistAdapter = this.$holder.this$0;
            // Refreshes every row from the removed index to the end so that rows below pick up
            // their new positions. E.g. removing index 2 of 5 items leaves 4, and 4 − 2 = 2 rows
            // starting at index 2 are rebound.
            playlistAdapter.notifyItemRangeChanged(this.$newPosition, playlistAdapter.getItemCount() - this.$newPosition);
        }
    }
}
