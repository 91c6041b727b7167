/*
 * Shows albums in a RecyclerView: each row is inflated from adapter_album_item, and bind fills it
 * with title, artist and a cover loaded from the path of the album's first song, then routes row
 * and options-icon clicks to the two callback fields. AlbumViewHolder is an inner class, so every
 * holder reads those fields from its one enclosing adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import album.Album;
import app.extensions.ViewUtils;
import app.topresult.ViewDimens;
import artwork.ArtworkSource;
import base.BaseAdapter;
import base.BaseViewHolder;
import image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Album grid of the album tab: cover from the first song, album title and artist, and an options
 * button.
 */
public final class AlbumAdapter extends BaseAdapter {
    /**
     * Called with the position passed to bind and the bound Album; while it is null, row taps do
     * nothing.
     */
    public Function2<? super Integer, ? super Album, Unit> onItemClick;
    public Function3<? super View, ? super Integer, ? super Album, Unit> onOptionClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album_item, parent, false));
    }

    public final class AlbumViewHolder extends BaseViewHolder {
        public final RoundedImageView ivThumbnail;
        public final TextView tvTitle;
        public final TextView tvArtist;
        public final AppCompatImageView ivMore;

        public AlbumViewHolder(View view) {
            super(view);
            ivThumbnail = view.findViewById(R.id.ivThumbnail);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvArtist = view.findViewById(R.id.tvArtist);
            ivMore = view.findViewById(R.id.ivMore);
        }

        @Override
        public void bind(int position, Object item) {
            // An item that is not an Album makes this cast throw ClassCastException.
            Album album = (Album) item;
            tvTitle.setText(album.getTitle());
            tvArtist.setText(album.getArtist());
            // One value serves as both width and height, so the cover is requested square; the int
            // cast truncates, so 412.7 becomes 412.
            int size = (int) ViewDimens.getDimenPx(itemView, "itemView", "itemView.context", 150.0F);
            ImageLoader.loadImageModel(ImageLoader.instance, itemView.getContext(), null, ivThumbnail,
                    new ArtworkSource(album.getFirstSong().getPath()), size, size, R.drawable.icon_thumb_default,
                    false, false, R.drawable.icon_thumb_default, 386);
            // Callbacks are read at click time, so ones set after binding still fire.
            ViewUtils.setOnClick(itemView, view -> {
                // position is the value captured when bind ran, not looked up again at click time.
                if (onItemClick != null) {
                    onItemClick.invoke(position, album);
                }
                return Unit.INSTANCE;
            });
            ViewUtils.setOnClick(ivMore, view -> {
                if (onOptionClick != null) {
                    onOptionClick.invoke(view, position, album);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
