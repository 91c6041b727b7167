/*
 * Holds the playlist's songs in datas and binds each row: title, author, formatted duration, an
 * icon telling a device file from an online song, and artwork from the thumbnail URL or else from
 * the file itself. As DragCallbacks it reorders datas in place on each move step and saves
 * nothing. selectionMode is read on every bind to choose the row's listeners, so rows bound before
 * it changes keep their old listeners until they are bound again, for instance through setSongs.
 */
package app.playlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavia.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.extensions.ViewUtils;
import app.music.library.Song;
import app.songlist.DragCallbacks;
import app.ui.binding.CompactSongItemBinding;
import app.util2.FormatUtilsKt;
import artwork.ArtworkSource;
import image.DragStarter;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The songs of the playlist detail screen. In selection mode a row's more button is its drag
 * handle and its source icon removes it; otherwise the row plays and the more button opens options.
 */
public final class PlaylistSongAdapter extends RecyclerView.Adapter<PlaylistSongAdapter.ViewHolder> implements DragCallbacks {
    public ArrayList<Song> datas = new ArrayList<>();
    public Function2<? super Integer, ? super Song, Unit> onItemClick;
    public Function3<? super View, ? super Integer, ? super Song, Unit> onItemOptions;
    public Function1<? super Boolean, Unit> onSelectionChanged;
    public DragStarter dragStarter;
    public boolean selectionMode;

    public final void setSongs(List<Song> songs) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        datas = new ArrayList<>(songs);
        // A full refresh rebinds every row, which also applies the current selectionMode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_song_item, parent, false);
        return new ViewHolder(new CompactSongItemBinding((RelativeLayout) view, view.findViewById(R.id.ivLocationFile),
                view.findViewById(R.id.ivMore), view.findViewById(R.id.ivThumbnail), view.findViewById(R.id.tvAuthor),
                view.findViewById(R.id.tvDot), view.findViewById(R.id.tvDuration), view.findViewById(R.id.tvTitle),
                view.findViewById(R.id.viewPinCenter)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position, datas.get(position));
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // Swaps exactly the two entries: with [A, B, C], onMove(0, 1) then onMove(1, 2) leaves [B,
        // C, A].
        Collections.swap(datas, oldPosition, newPosition);
        notifyItemMoved(oldPosition, newPosition);
        // Returning true accepts the move, so the drag goes on.
        return true;
    }

    @Override
    public void onMoved(int oldPosition, int newPosition) {
        // The new order is saved only when the user taps done.
    }

    @Override
    public void onSwiped(int adapterPosition) {
        // Swiping is off for this list.
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final PlaylistSongAdapter this$0 = PlaylistSongAdapter.this;
        public final CompactSongItemBinding binding;

        public ViewHolder(CompactSongItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        public void bind(int position, Song song) {
            binding.tvTitle.setText(song.getTitle());
            binding.tvAuthor.setText(song.getAuthor());
            binding.tvDuration.setText(FormatUtilsKt.formatDuration(song.getDuration()));
            // A non-blank path that does not start with http counts as a device file; a blank path
            // or an http link shows the online icon. The prefix test is case-sensitive. Example:
            // /sdcard/a.mp3 gets ic_device, an empty path gets icon_online.
            binding.icon.setImageResource(!StringsKt.startsWith(song.getPath(), "http", false)
                    && !StringsKt.isBlank(song.getPath()) ? R.drawable.ic_device : R.drawable.icon_online);
            // A non-blank thumbnail is loaded as an image URL; otherwise the artwork is read from
            // the song's path through ArtworkSource.
            if (!StringsKt.isBlank(song.getThumbnail())) {
                ImageLoader.loadImage$default(ImageLoader.instance, itemView.getContext(), null, binding.ivThumbnail, song.getThumbnail(),
                        0, 0, R.drawable.icon_thumb_default, false, false, false, null, null, false, R.drawable.icon_thumb_default, 8114);
            } else {
                ImageLoader.loadArtwork$default(ImageLoader.instance, itemView.getContext(), null, binding.ivThumbnail,
                        new ArtworkSource(song.getPath()), 0, 0, R.drawable.icon_thumb_default, false, false, R.drawable.icon_thumb_default, 434);
            }
            // Views are recycled, so each branch first clears the listeners the other branch may
            // have set on this row.
            if (selectionMode) {
                binding.ivMore.setOnClickListener(null);
                binding.rootView.setOnClickListener(null);
                // In this mode the more button reacts to touch rather than click, and the source
                // icon takes the remove action.
                binding.ivMore.setOnTouchListener(new ItemTouchListener(this, song, position));
                ViewUtils.setOnClickAction(binding.icon, new RemoveItemAction(this, song, position));
            } else {
                binding.ivMore.setOnTouchListener(null);
                binding.icon.setOnClickListener(null);
                // Outside selection mode the touch listener and icon click are already cleared,
                // and the more button and row get click actions.
                ViewUtils.setOnClickAction(binding.ivMore, new MoreClickAction(binding, this, song, position));
                ViewUtils.setOnClickAction(binding.rootView, new ItemClickAction(this, song, position));
            }
        }
    }
}
