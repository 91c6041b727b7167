/*
 * Shows recommended songs as rows with title, artist, formatted duration and a thumbnail, and
 * drops a song once it is chosen. The list itself lives in BaseAdapter: setSongs replaces it
 * through setItems, and selectSong deletes from its items and notifies only that row.
 * onCreateViewHolder inflates adapter_recommend_item into a SongItemBinding3, and
 * ItemViewHolder.bindData fills those views and wires the row and its more icon to the two
 * callback fields, which the owner assigns and which may stay null.
 */
package app.nowplaying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.extensions.ViewUtils;
import app.music.library.Song;
import app.topresult.ViewDimens;
import app.ui.binding.SongItemBinding3;
import app.util2.FormatUtilsKt;
import base.BaseAdapter;
import base.BaseViewHolder;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The recommended songs under the queue: a row tap reports onItemClick, its more icon onItemMenu.
 */
public final class RecommendAdapter extends BaseAdapter<Song> {
    public Function3<? super View, ? super Integer, ? super Song, Unit> onItemClick;
    /**
     * Read when the more icon is tapped, not when the row is bound, so assigning it after the rows
     * are shown still works; while it is null the tap does nothing.
     */
    public Function2<? super Integer, ? super Song, Unit> onItemMenu;

    public final void setSongs(List<Song> songs) {
        setItems(songs);
    }

    // A chosen song goes to the queue, so it leaves the recommendations.
    public final void selectSong(Song song) {
        // Song defines no equals, so indexOf matches this very object only: another Song with the
        // same mediaId stays in the list. Only the first occurrence is removed.
        int index = items.indexOf(song);
        if (index >= 0) {
            items.remove(index);
            // Notifying just the removed index lets the list animate that one row out instead of
            // redrawing everything.
            notifyItemRemoved(index);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recommend_item, parent, false);
        return new ItemViewHolder(new SongItemBinding3((LinearLayoutCompat) view,
                (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore),
                (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail),
                (TextView) ViewBindings.findChildViewById(view, R.id.tvDot),
                (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOwner),
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle)));
    }

    public final class ItemViewHolder extends BaseViewHolder<Song> {
        public final RecommendAdapter adapter = RecommendAdapter.this;
        public final SongItemBinding3 binding;

        public ItemViewHolder(SongItemBinding3 binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @Override
        public void bindData(final int position, final Song song) {
            binding.tvTitle.setText(song.getTitle());
            binding.tvOwner.setText(song.getArtist());
            binding.tvDuration.setText(FormatUtilsKt.formatDuration(song.getDuration()));
            // The thumbnail is requested square: width and height are both the pixel size
            // getDimenPx gives for 50.
            int size = (int) ViewDimens.getDimenPx(itemView, "itemView", "itemView.context", 50.0f);
            // icon_thumb_default is passed in both drawable slots of the load.
            ImageLoader.loadImage(ImageLoader.INSTANCE, itemView.getContext(), null, binding.ivThumbnail, song.getThumbnail(), size, size, R.drawable.icon_thumb_default, false, false, false, null, null, false, Integer.valueOf(R.drawable.icon_thumb_default), 8066);
            ViewUtils.setOnClick(binding.rootView, new MoreClickListener(binding, this, song, position));
            // The lambda keeps the song and position of this bind and checks onItemMenu only at
            // tap time.
            binding.ivMore.setOnClickListener(v -> {
                if (onItemMenu != null) {
                    onItemMenu.invoke(position, song);
                }
            });
        }
    }
}
