/*
 * Shows a list of Song rows, plus a show-more row, on top of BaseAdapter's items list.
 * getItemViewType picks each row's type from its song's media id, onCreateViewHolder inflates the
 * matching binding, and each holder's bind fills the views and attaches click actions that capture
 * the row position and song. Those actions look up onItemClick, onMoreClick or onShowMoreClick on
 * the adapter when clicked, so the callbacks may be set after binding, and a null callback makes
 * the click do nothing. removeSong rebinds later rows so their captured positions stay current.
 */
package app.songlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import app.music.library.Song;
import base.BaseAdapter;
import base.BaseViewHolder;
import app.ui.binding.CompactSongItemBinding;
import app.ui.binding.ShowMoreSongItemBinding;
import app.util2.FormatUtilsKt;

import image.ImageLoader;
import artwork.ArtworkSource;

import java.util.Objects;

import app.topresult.ViewDimens;
import kotlin.text.StringsKt;
import app.extensions.ViewUtils;

public final class SongAdapter extends BaseAdapter {
    /**
     * Called with a song row's bound position and song when the row is tapped; null leaves taps
     * without effect.
     */
    public Function2<? super Integer, ? super Song, Unit> onItemClick;
    /**
     * Called with the more button view, the row position and its song.
     */
    public Function3<? super View, ? super Integer, ? super Song, Unit> onMoreClick;
    /**
     * Called with the show-more row's position and the song entry that stands in that row.
     */
    public Function2<? super Integer, ? super Song, Unit> onShowMoreClick;

    public final void setSongs(java.util.List<Song> songs) {
        setItems(songs);
    }

    // While a load runs the list shows no rows.
    public final void showLoading() {
        // A fresh empty list is handed to setItems rather than clearing the current one.
        setItems(new java.util.ArrayList<Song>());
    }

    /**
     * Holder for the show-more row, whose only behaviour is the click action on its text.
     */
    public final class ShowMoreViewHolder extends BaseViewHolder {
        @NonNull
        public final ShowMoreSongItemBinding binding;

        @Override
        public void bind(int position, Object item) {
            Song data = (Song) item;
            TextView showMore = this.binding.showMore;
            // The action keeps this bind's position and song, so it stays current only while the
            // row is rebound after earlier rows change.
            ViewUtils.setOnClickAction(showMore, new ShowMoreClickAction(this, position, data));
        }

        // Gives the click actions access to the owning adapter.
        SongAdapter getAdapter() {
            return SongAdapter.this;
        }

        public ShowMoreViewHolder(@NonNull ShowMoreSongItemBinding mViewBinding) {
            super(mViewBinding.root);
            this.binding = mViewBinding;
        }
    }

    /**
     * Holder for one song row, built around the binding assembled in onCreateViewHolder.
     */
    public final class SongViewHolder extends BaseViewHolder {
        @NonNull
        public final CompactSongItemBinding binding;

        @Override
        public void bind(int position, Object item) {
            Song data = (Song) item;
            CompactSongItemBinding binding = this.binding;
            binding.tvTitle.setText(data.getTitle());
            binding.tvAuthor.setText(data.getAuthor());
            binding.tvDuration.setText(FormatUtilsKt.formatDuration(data.getDuration()));
            // The device icon is shown only for a path that is not blank and does not start with
            // lowercase http, since the check is case-sensitive. Example: a path like /music/a.mp3
            // gets the device icon, while a blank path or one beginning with http gets the online
            // icon.
            binding.icon.setImageResource(!StringsKt.startsWith(data.getPath(), "http", false)
                    && !StringsKt.isBlank(data.getPath()) ? R.drawable.ic_device : R.drawable.icon_online);
            // A non-blank thumbnail is loaded as an image URL; otherwise artwork is read from the
            // song's path through ArtworkSource.
            if (!StringsKt.isBlank(data.getThumbnail())) {
                ImageLoader imageLoader = ImageLoader.instance;
                Context context = this.itemView.getContext();
                RoundedImageView thumbnail = this.binding.ivThumbnail;
                String thumbnailUrl = data.getThumbnail();
                Integer placeholder = R.drawable.icon_thumb_default;
                // Width and height both come from ViewDimens.getDimenPx for 50 on this row's view,
                // so the image is requested square.
                int height = (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0F);
                ImageLoader.loadImage$default(imageLoader, context, null, thumbnail, thumbnailUrl,
                        (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0F), height,
                        R.drawable.icon_thumb_default, false, false, false, null, null, false, placeholder, 8066);
            } else {
                ImageLoader imageLoader = ImageLoader.instance;
                ArtworkSource artworkSource = new ArtworkSource(data.getPath());
                RoundedImageView thumbnail = this.binding.ivThumbnail;
                Context context = this.itemView.getContext();
                Integer placeholder = R.drawable.icon_thumb_default;
                // Uses the same square size as the URL branch.
                int height = (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0F);
                ImageLoader.loadArtwork$default(imageLoader, context, null, thumbnail, artworkSource,
                        (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0F), height,
                        R.drawable.icon_thumb_default, false, false, placeholder, 386);
            }

            AppCompatImageView moreButton = binding.ivMore;
            // Both click actions are rebuilt on every bind, so they carry this row's current
            // position and song rather than those of an earlier bind.
            ViewUtils.setOnClickAction(moreButton, new MoreButtonClickAction(binding, this, data, position));
            RelativeLayout root = binding.rootView;
            ViewUtils.setOnClickAction(root, new ItemClickAction(this, data, position));
        }

        // Gives the click actions access to the owning adapter.
        SongAdapter getAdapter() {
            return SongAdapter.this;
        }

        public SongViewHolder(@NonNull CompactSongItemBinding mViewBinding) {
            super(mViewBinding.rootView);
            this.binding = mViewBinding;
        }
    }

    /**
     * A row whose song has the media id ID_SHOW_MORE_SONG gets TYPE_SHOW_MORE; any other row, a
     * null entry included, gets BaseAdapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        Song song = (Song) this.items.get(position);
        return Objects.equals(song != null ? song.getMediaId() : null, "ID_SHOW_MORE_SONG")
                ? TYPE_SHOW_MORE : super.getItemViewType(position);
    }

    /**
     * Removes at most one entry, the last one equal to song by equals; an empty list or no match
     * leaves both the list and the display untouched.
     */
    public final void removeSong(@NonNull Song song) {
        if (!this.items.isEmpty()) {
            int removeIndex = -1;

            for (int i = this.items.size() - 1; i >= 0; --i) {
                if (Objects.equals((Song) this.items.get(i), song)) {
                    removeIndex = i;
                    this.items.remove(i);
                    break;
                }
            }

            if (removeIndex >= 0) {
                this.notifyItemRemoved(removeIndex);
                // Rows after the gap are rebound so their click actions capture their new
                // positions. Example: removing index 1 of 5 rows leaves 4 and rebinds 3 rows
                // starting at 1.
                this.notifyItemRangeChanged(removeIndex, this.getItemCount() - removeIndex);
            }
        }

    }

    /**
     * Show-more rows inflate ShowMoreSongItemBinding, song rows are assembled by hand from
     * adapter_song_item, and any other type falls back to BaseAdapter.createViewHolder$default.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == TYPE_SHOW_MORE) {
            ShowMoreSongItemBinding binding = ShowMoreSongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ShowMoreViewHolder(binding);
        } else if (viewType == TYPE_SONG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_song_item, parent, false);
            // i always holds the id being looked up, so the exception below names the first
            // missing child; every id must be found before the binding is built.
            int i = R.id.ivLocationFile;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.ivLocationFile);
            if (icon != null) {
                i = R.id.ivMore;
                AppCompatImageView moreIcon = ViewBindings.findChildViewById(view, R.id.ivMore);
                if (moreIcon != null) {
                    i = R.id.ivThumbnail;
                    RoundedImageView thumbnail = ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                    if (thumbnail != null) {
                        i = R.id.tvAuthor;
                        TextView author = ViewBindings.findChildViewById(view, R.id.tvAuthor);
                        if (author != null) {
                            i = R.id.tvDot;
                            TextView dot = ViewBindings.findChildViewById(view, R.id.tvDot);
                            if (dot != null) {
                                i = R.id.tvDuration;
                                TextView duration = ViewBindings.findChildViewById(view, R.id.tvDuration);
                                if (duration != null) {
                                    i = R.id.tvTitle;
                                    TextView title = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (title != null) {
                                        i = R.id.viewPinCenter;
                                        View pin = ViewBindings.findChildViewById(view, R.id.viewPinCenter);
                                        if (pin != null) {
                                            // The layout's root must be a RelativeLayout;
                                            // otherwise the cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            CompactSongItemBinding binding = new CompactSongItemBinding(root, icon, moreIcon, thumbnail, author, dot, duration, title, pin);
                                            return new SongViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a required child is missing; getResourceName turns i into its
            // resource name for the message.
            String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
            throw new NullPointerException(missingId);
        } else {
            holder = BaseAdapter.createViewHolder$default(this, parent, null, 2, null);
        }
        return holder;
    }
}
