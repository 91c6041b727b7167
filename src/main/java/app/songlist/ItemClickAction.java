/*
 * One-argument click action for a song row: it ignores its argument and passes the captured
 * position and song to the adapter's onItemClick, read at click time, doing nothing when that
 * callback is null.
 */
package app.songlist;

import app.music.library.Song;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemClickAction extends Lambda implements Function1 {
    public final Song song;
    public final int position;
    public final SongAdapter.SongViewHolder holder;

    @Override
    public Object invoke(Object it) {
        Function2 onItemClick = this.holder.getAdapter().onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.position, this.song);
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(SongAdapter.SongViewHolder holder, Song song, int position) {
        super(1);
        this.holder = holder;
        this.song = song;
        this.position = position;
    }
}
