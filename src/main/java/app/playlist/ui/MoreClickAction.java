/*
 * Handler for a row's more button in PlaylistSongAdapter. It passes the row's ivMore image view,
 * the position captured when the action was created, and the song to the adapter's onItemOptions
 * function.
 */
package app.playlist.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.music.library.Song;
import app.ui.binding.CompactSongItemBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MoreClickAction extends Lambda implements Function1 {
    public final CompactSongItemBinding $binding;
    public final PlaylistSongAdapter.ViewHolder $holder;
    public final int $newPosition;
    public final Song $song;

    public MoreClickAction(CompactSongItemBinding playerItemBinding, PlaylistSongAdapter.ViewHolder viewHolder, Song song, int i) {
        super(1);
        this.$binding = playerItemBinding;
        this.$holder = viewHolder;
        this.$song = song;
        this.$newPosition = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Function3 function3 = this.$holder.this$0.onItemOptions;
        // With no onItemOptions function set, the click does nothing.
        if (function3 != null) {
            AppCompatImageView appCompatImageView = this.$binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
            // ivMore from the binding is passed instead of the clicked view argument, so the
            // receiver always gets this row's more icon.
            function3.invoke(appCompatImageView, Integer.valueOf(this.$newPosition), this.$song);
        }
    }
}
