/*
 * Click action for the show-more row: it ignores its argument and passes the captured position and
 * song to the adapter's onShowMoreClick, read at click time, so a null callback means the click
 * does nothing.
 */
package app.songlist;

import app.music.library.Song;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShowMoreClickAction extends Lambda implements Function1 {
    public final Song song;
    public final int position;
    public final SongAdapter.ShowMoreViewHolder holder;

    @Override
    public Object invoke(Object it) {
        Function2 onShowMoreClick = this.holder.getAdapter().onShowMoreClick;
        if (onShowMoreClick != null) {
            onShowMoreClick.invoke(this.position, this.song);
        }
        return Unit.INSTANCE;
    }

    public ShowMoreClickAction(SongAdapter.ShowMoreViewHolder holder, int position, Song song) {
        super(1);
        this.holder = holder;
        this.position = position;
        this.song = song;
    }
}
