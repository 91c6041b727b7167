/*
 * Lists songs that can be added to a playlist. Each row shows the title, author, formatted
 * duration, a source icon and a thumbnail, plus an add icon whose selected state mirrors the
 * song's flag. onCreateViewHolder inflates the row and builds a RelativeItemBinding from its
 * children. bind fills that binding and attaches an AddClickHandler holding the holder, song and
 * position. The handler toggles the song, calls onItemClick and asks for that row to be rebound,
 * which is how the add icon's state is refreshed.
 */
package app.playlist.ui2;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.music.library.Song;
import app.topresult.ViewDimens;
import app.ui.binding.RelativeItemBinding;
import app.util2.FormatUtilsKt;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import image.ImageLoader;

import app.extensions.ViewUtils;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import artwork.ArtworkSource;

public final class PlaylistAdapter extends BaseAdapter {
    /**
     * Receives the add icon view, the row position and the song; it may stay null.
     */
    public Function3<? super View, ? super Integer, ? super Song, Unit> onItemClick;

    /**
     * Declared inner, not static, so each holder is tied to one adapter instance; that lets
     * AddClickHandler reach onItemClick and notifyItemChanged.
     */
    public final class PlaylistViewHolder extends BaseViewHolder {
        public final RelativeItemBinding binding;
        // Outer adapter, reached from the click handler.
        final PlaylistAdapter playlistAdapter = PlaylistAdapter.this;

        public PlaylistViewHolder(RelativeItemBinding mViewBinding) {
            super(mViewBinding.root);
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object obj) {
            // Items are cast to Song unchecked, so the list must hold only songs.
            Song song = (Song) obj;
            RelativeItemBinding relativeItemBinding = this.binding;
            TextView textView = relativeItemBinding.tvTitle;
            textView.setText(song.getTitle());
            TextView textView2 = relativeItemBinding.tvAuthor;
            textView2.setText(song.getAuthor());
            TextView textView3 = relativeItemBinding.tvDuration;
            textView3.setText(FormatUtilsKt.formatDuration(song.getDuration()));
            // The online icon is used when the path starts with "http" (case-sensitive, since
            // ignoreCase is false) or is blank. Every other path gets the device icon, for example
            // "/storage/a.mp3".
            relativeItemBinding.ivLocationFile.setImageResource((StringsKt.startsWith(song.getPath(), "http", false) || StringsKt.isBlank(song.getPath())) ? R.drawable.icon_online : R.drawable.ic_device);
            // A non-blank thumbnail string is loaded directly; otherwise the artwork request is
            // built from the song's path through ArtworkSource.
            if (!StringsKt.isBlank(song.getThumbnail())) {
                ImageLoader imageLoader = ImageLoader.instance;
                View view = this.itemView;
                Context context = view.getContext();
                RoundedImageView roundedImageView = relativeItemBinding.ivThumbnail;
                String thumbnail = song.getThumbnail();
                Integer placeholderRes = R.drawable.icon_thumb_default;
                // Width and height are both 50dp converted to pixels, so the image is requested
                // square.
                int dimenPx = (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F);
                ImageLoader.loadImage(imageLoader, context, null, roundedImageView, thumbnail, (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F), dimenPx, R.drawable.icon_thumb_default, false, false, false, null, null, false, placeholderRes, 8066);
            } else {
                ImageLoader imageLoader2 = ImageLoader.instance;
                ArtworkSource artworkSource = new ArtworkSource(song.getPath());
                RoundedImageView roundedImageView2 = relativeItemBinding.ivThumbnail;
                View view2 = this.itemView;
                Context context2 = view2.getContext();
                Integer placeholderRes2 = R.drawable.icon_thumb_default;
                int dimenPx2 = (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F);
                ImageLoader.loadImageModel(imageLoader2, context2, null, roundedImageView2, artworkSource, (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 50.0F), dimenPx2, R.drawable.icon_thumb_default, false, false, placeholderRes2, 386);
            }
            ImageView imageView = relativeItemBinding.ivAdd;
            // Read from the song on every bind, so a rebind after a click shows the toggled value.
            imageView.setSelected(song.isSelected());
            RelativeLayout relativeLayout = relativeItemBinding.root;
            // A fresh handler is set on each bind and captures this bind's song and position.
            ViewUtils.setOnClick(relativeLayout, new AddClickHandler(relativeItemBinding, this, song, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_playlist, viewGroup, false);
        // Each required child is looked up in turn, and i2 tracks the id being checked. When a
        // lookup returns null, the exception below names the first missing view. viewType is
        // ignored, so every row uses this layout.
        int i2 = R.id.ivAdd;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i2);
        if (appCompatImageView != null) {
            i2 = R.id.ivLocationFile;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i2);
            if (appCompatImageView2 != null) {
                i2 = R.id.ivThumbnail;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i2);
                if (roundedImageView != null) {
                    i2 = R.id.tvAuthor;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView != null) {
                        i2 = R.id.tvDot;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView2 != null) {
                            i2 = R.id.tvDuration;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                            if (textView3 != null) {
                                i2 = R.id.tvTitle;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                if (textView4 != null) {
                                    i2 = R.id.viewPinCenter;
                                    View viewPinCenter = ViewBindings.findChildViewById(inflate, i2);
                                    if (viewPinCenter != null) {
                                        // The root is cast to RelativeLayout, so the layout's top
                                        // element must be one.
                                        return new PlaylistViewHolder(new RelativeItemBinding((RelativeLayout) inflate, appCompatImageView, appCompatImageView2, roundedImageView, textView, textView2, textView3, textView4, viewPinCenter));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2));
        throw new NullPointerException(message);
    }
}
