/*
 * Binds playlist entries to RecyclerView rows and turns row taps into callbacks. Each row is
 * inflated into a ListItemBinding held by a PlaylistViewHolder. Its bind draws either the special
 * add row for id -10, or a normal playlist row with name, theme color, optional more button and
 * cover image. The callback fields are shared by all holders and read at tap time, so they can be
 * set or replaced after the adapter is attached. Any of them may be null, in which case the
 * matching tap does nothing.
 */
package ui.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import app.topresult.ViewDimens;
import app.ui.binding.ListItemBinding;
import artwork.ArtworkSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.playlist.PlaylistInfo;
import base.BaseAdapter;
import base.BaseViewHolder;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

/**
 * Adapter for the list of playlists.
 *
 * {@link recycler.BaseAdapter}
 * showMore decides whether the more-actions button is visible on each item.
 */
public final class PlaylistAdapter  extends BaseAdapter {

    /**
     * Called with the tapped playlist on a normal row, before onPlaylistClick.
     */
    public Function1<? super PlaylistInfo, Unit> onItemClick;
    /**
     * Called when the add row (id -10) is tapped.
     */
    public Function0<Unit> onAddClick;
    /**
     * Receives the adapter position captured at bind time and the playlist.
     */
    public Function2<? super Integer, ? super PlaylistInfo, Unit> onPlaylistClick;
    /**
     * Receives the more button view, the position captured at bind time and the playlist.
     */
    public Function3<? super View, ? super Integer, ? super PlaylistInfo, Unit> onOptionsClick;
    /**
     * Read during each bind, so a change reaches a row only when that row is bound again.
     */
    public boolean showMore;

    /**
     * Alias for the base adapter's setItems.
     */
    public final void submitList(java.util.List<PlaylistInfo> list) {
        setItems(list);
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces showMore with false, so (true, 1, null)
     * gives false and (true, 0, null) gives true.
     */
    public PlaylistAdapter(boolean showMore, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : showMore);
    }

    public PlaylistAdapter(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Same as passing showMore false.
     */
    public PlaylistAdapter() {
        this(false,1,null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_playlist_vertical_item, parent, false);
        // i tracks the id being looked up, so the thrown message names the first view missing from
        // the item layout.
        int i = R.id.ivMore;
        AppCompatImageView ivMore = ViewBindings.findChildViewById(inflate, R.id.ivMore);
        if (ivMore != null) {
            i = R.id.ivThumbnail;
            RoundedImageView ivThumbnail = ViewBindings.findChildViewById(inflate, R.id.ivThumbnail);
            if (ivThumbnail != null) {
                i = R.id.tvPlaylistName;
                TextView tvPlaylistName = ViewBindings.findChildViewById(inflate, R.id.tvPlaylistName);
                if (tvPlaylistName != null) {

                    // The cast requires the item layout's top element to be a LinearLayoutCompat.
                    ListItemBinding dailyRoutineViewBinding = new ListItemBinding((LinearLayoutCompat) inflate, ivMore, ivThumbnail, tvPlaylistName);
                    return new PlaylistViewHolder(dailyRoutineViewBinding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        String concat = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(concat);
    }

    /**
     * Inner class, so its click handlers can read the adapter's current callbacks and showMore.
     */
    public final class PlaylistViewHolder extends BaseViewHolder {
        public final ListItemBinding binding;

        public PlaylistViewHolder(ListItemBinding mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding,"mViewBinding");
            Intrinsics.checkNotNullExpressionValue(mViewBinding.root,"mViewBinding.root");
            binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object data) {
            // data must be a PlaylistInfo; any other type fails the cast below.
            Intrinsics.checkNotNullParameter(data, "data");
            final PlaylistInfo playlistInfo = (PlaylistInfo)data;
            // The position is captured for the click handlers, so they report the position from
            // this bind even if the row moves later.
            final int i2 = position;
            // Holders are reused, so each branch sets every view it shows: cover, label text,
            // label color, row click handler and more-button visibility.
            if (playlistInfo.id == -10) {
                binding.cover.setImageResource(R.drawable.iconx_add_playlist);
                binding.label.setText(R.string.add_to_playlist);
                TextView tvPlaylistName = binding.label;
                View itemView = PlaylistViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                tvPlaylistName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_color));

                View itemView1 = PlaylistViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
                ViewUtils.setOnClick(itemView1, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Function0<Unit> onAddClick = PlaylistAdapter.this.onAddClick;
                        if (onAddClick != null) {
                            Unit result = onAddClick.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                });
                AppCompatImageView ivMore = binding.icon;
                Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
                // The add row has no more button, whatever showMore is.
                ViewUtils.hide(ivMore);
            } else {
                final AppCompatImageView btnMore = binding.icon;
                Intrinsics.checkNotNullExpressionValue(btnMore, "ivMore");
                ViewUtils.setOnClick(btnMore, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Function3 function3 = PlaylistAdapter.this.onOptionsClick;
                        if (function3 != null) {
                            Intrinsics.checkNotNullExpressionValue(btnMore, "ivMore");
                            Unit result = (Unit) function3.invoke(btnMore, i2, playlistInfo);
                        }
                        return Unit.INSTANCE;
                    }
                });
                // Visibility follows showMore on every bind, which undoes the hide left behind if
                // this holder last showed the add row.
                ViewUtils.setVisible(btnMore, PlaylistAdapter.this.showMore,0,2);

                View itemView2 = PlaylistViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                // A normal row tap notifies onItemClick and then onPlaylistClick, skipping either
                // one that is null.
                ViewUtils.setOnClick(itemView2, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Function1<? super PlaylistInfo, Unit> function1 = PlaylistAdapter.this.onItemClick;
                        if (function1 != null) {
                            Unit result = function1.invoke(playlistInfo);
                        }
                        Function2 function2 = PlaylistAdapter.this.onPlaylistClick;
                        if (function2 != null) {
                            Unit result = (Unit) function2.invoke(i2, playlistInfo);
                        }
                        return Unit.INSTANCE;
                    }
                });
                TextView tvPlaylistName2 = binding.label;
                Intrinsics.checkNotNullExpressionValue(tvPlaylistName2, "tvPlaylistName");

                tvPlaylistName2.setText(playlistInfo.name);
                View itemView3 = itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                Context context = itemView3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // Normal rows use the theme's text_primary_color, replacing the primary_color an
                // add row may have left on this holder.
                tvPlaylistName2.setTextColor(DisplayUtils.getThemeColor(context, R.attr.text_primary_color, null, false, 6));

                // A non-blank thumbnail is loaded as a URL. Otherwise the blank value goes through
                // ArtworkSource. Both paths request the same 50f-based size and pass
                // icon_playlist_default as fallback.
                if (!StringsKt.isBlank(playlistInfo.thumbnail)) {
                    ImageLoader.loadImage(
                            ImageLoader.instance,
                            itemView3.getContext(),
                            null,
                            binding.cover,
                            playlistInfo.thumbnail,
                            (int) ViewDimens.getDimenPx(itemView3, "itemView", "itemView.context", 50f),
                            (int) ViewDimens.getDimenPx(itemView3, "itemView", "itemView.context", 50f),
                            R.drawable.icon_playlist_default,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false,
                            R.drawable.icon_playlist_default,
                            8066
                    );
                    // Returning here keeps the artwork path below from also loading into the same
                    // view.
                    return;
                }
                ImageLoader.loadImageModel(
                        ImageLoader.instance,
                        itemView3.getContext(),
                        null,
                        binding.cover,
                        new ArtworkSource(playlistInfo.thumbnail),
                        (int) ViewDimens.getDimenPx(itemView3, "itemView", "itemView.context", 50f),
                        (int) ViewDimens.getDimenPx(itemView3, "itemView", "itemView.context", 50f),
                        R.drawable.icon_playlist_default,
                        false,
                        false,
                        R.drawable.icon_playlist_default,
                        386
                );
            }
        }
    }
}
