/*
 * Click handler for the more button of a recommended song row: when invoked, it forwards that
 * row's ivMore image, the position and the song to the onItemClick callback of the adapter that
 * owns the holder.
 */
package app.nowplaying.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.music.library.Song;
import app.ui.binding.SongItemBinding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public MoreClickListener(SongItemBinding3 songItemBinding3, RecommendAdapter.ItemViewHolder itemViewHolder, Song song, int i) {
        super(1);
        binding = songItemBinding3;
        holder = itemViewHolder;
        this.song = song;
        position = i;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The callback is read when the click happens, not when the listener is built, so it sees
        // whatever the adapter holds then; a null callback makes the click do nothing.
        Function3<? super View, ? super Integer, ? super Song, Unit> function3 = holder.adapter.onItemClick;
        if (function3 != null) {
            // ivMore is passed instead of the clicked view, so anything the callback shows is tied
            // to the more icon.
            AppCompatImageView appCompatImageView = binding.ivMore;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivMore");
            function3.invoke(appCompatImageView, position, song);
        }
        return Unit.INSTANCE;
    }

    public final SongItemBinding3 binding;

    public final RecommendAdapter.ItemViewHolder holder;

    public final Song song;

    public final int position;
}
