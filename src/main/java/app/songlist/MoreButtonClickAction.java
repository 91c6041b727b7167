/*
 * Click action for a song row's more button: it ignores its argument and hands the more button
 * view, the captured position and the song to the adapter's onMoreClick.
 */
package app.songlist;

import androidx.appcompat.widget.AppCompatImageView;

import app.music.library.Song;
import app.ui.binding.CompactSongItemBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class MoreButtonClickAction extends Lambda implements Function1 {
    public final int position;
    public final CompactSongItemBinding binding;
    public final Song song;
    public final SongAdapter.SongViewHolder holder;

    public MoreButtonClickAction(CompactSongItemBinding binding, SongAdapter.SongViewHolder holder, Song song, int position) {
        super(1);
        this.binding = binding;
        this.holder = holder;
        this.song = song;
        this.position = position;
    }

    @Override
    public Object invoke(Object it) {
        // The callback is read at click time, so one set after binding still applies; if it is
        // null, the click does nothing.
        Function3 onMoreClick = this.holder.getAdapter().onMoreClick;
        if (onMoreClick != null) {
            AppCompatImageView moreButton = this.binding.ivMore;
            onMoreClick.invoke(moreButton, this.position, this.song);
        }
        return Unit.INSTANCE;
    }
}
