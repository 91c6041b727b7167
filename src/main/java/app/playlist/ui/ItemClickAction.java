/*
 * Click handler bound to one row of PlaylistSongAdapter. It captures the song and position when it
 * is created and forwards (position, song) to the adapter's onItemClick function, if one is set.
 */
package app.playlist.ui;

import android.view.View;

import app.music.library.Song;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda implements Function1 {
    public final Song $song;
    public final PlaylistSongAdapter.ViewHolder $this_apply;
    public final int $position;

    public ItemClickAction(PlaylistSongAdapter.ViewHolder viewHolder, Song song, int i) {
        super(1);
        this.$this_apply = viewHolder;
        this.$song = song;
        this.$position = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Function2 function2 = this.$this_apply.this$0.onItemClick;
        if (function2 != null) {
            // The position is the value captured when this action was created; it is not read
            // again at click time.
            function2.invoke(Integer.valueOf(this.$position), this.$song);
        }
    }
}
