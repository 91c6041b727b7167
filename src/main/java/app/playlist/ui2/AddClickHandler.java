/*
 * Click callback for one row of the add-to-playlist list. PlaylistViewHolder.bind creates it with
 * the row's binding, holder, song and position. When clicked, it flips the song's selected flag,
 * passes the add icon, position and song to the adapter's onItemClick if one is set, and then has
 * the adapter rebind that row.
 */
package app.playlist.ui2;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.RelativeItemBinding;
import app.music.library.Song;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

/** Toggles the song's selection, reports the click and refreshes the row. */
public final class AddClickHandler extends Lambda implements Function1 {
    public final RelativeItemBinding binding;
    public final PlaylistAdapter.PlaylistViewHolder holder;
    public final Song track;
    public final int position;

    public AddClickHandler(RelativeItemBinding binding, PlaylistAdapter.PlaylistViewHolder holder, Song track, int position) {
        super(1);
        this.binding = binding;
        this.holder = holder;
        this.track = track;
        this.position = position;
    }

    @Override
    public Object invoke(Object view) {
        Song song = track;
        // The flag flips before the callback runs, so onItemClick sees the new selected state.
        song.setSelected(!song.isSelected());
        // The listener is optional: when it is null the click still toggles the flag and refreshes
        // the row.
        Function3 function3 = holder.playlistAdapter.onItemClick;
        if (function3 != null) {
            // The add icon is passed as the view argument, even though the handler is attached to
            // the whole row.
            AppCompatImageView appCompatImageView = binding.ivAdd;
            function3.invoke(appCompatImageView, position, track);
        }
        // Rebinding runs bind again, and bind sets ivAdd's selected state from the song, so the
        // icon shows the flipped value.
        holder.playlistAdapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
