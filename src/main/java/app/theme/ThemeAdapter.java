/*
 * Shows theme choices in a RecyclerView where header rows and theme tiles share one ThemeMusic
 * list. getItemViewType maps the reserved ids to typeHeader and everything else to typeItem.
 * onCreateViewHolder inflates a title row or an image tile for that type, and the matching
 * holder's bind fills it. Tiles load either a bundled drawable or an image file, show a check icon
 * when selected, and send clicks through ThemeClickHandler to onItemClick.
 */
package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.topresult.ViewDimens;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.TitleRowBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.ThemeMusic;
import com.evlavia.player.widget.SquareRoundImageView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import image.ImageLoader;

import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

import base.BaseAdapter;
import base.BaseViewHolder;

/**
 * Theme thumbnails grouped under section headers. Header rows sit in the same item list and are
 * marked by ids -1, -2 and -3.
 */
public final class ThemeAdapter extends BaseAdapter<ThemeMusic> {
    // Header rows and theme tiles.
    public final int typeItem = 0;
    public final int typeHeader = 1;
    // Set by the screen; gets the position and the theme clicked.
    public Function2 onItemClick;


    /**
     * Header rows take their text from the reserved id alone; no other field of the entry is read.
     */
    public final class SessionThemeViewHolder extends BaseViewHolder {
        public final TitleRowBinding binding;

        public SessionThemeViewHolder(TitleRowBinding mViewBinding) {
            super(mViewBinding.root);
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object data) {
            ThemeMusic themeMusic = (ThemeMusic) data;
            TitleRowBinding titleRowBinding = this.binding;
            int alpha = themeMusic.getId();
            // Only -3, -2 and -1 set the text. Any other id leaves whatever text the recycled
            // row already had.
            if (alpha == -3) {
                TextView textView = titleRowBinding.tvSessionTheme;
                View view = this.itemView;
                textView.setText(view.getContext().getString(R.string.your_theme));
            } else if (alpha == -2) {
                TextView textView2 = titleRowBinding.tvSessionTheme;
                View view2 = this.itemView;
                textView2.setText(view2.getContext().getString(R.string.night_theme));
            } else if (alpha == -1) {
                TextView textView3 = titleRowBinding.tvSessionTheme;
                View view3 = this.itemView;
                textView3.setText(view3.getContext().getString(R.string.light_theme));
            }
        }
    }

    /**
     * Binds one theme tile: its image, a click handler and the selection mark.
     */
    public final class ThemeViewHolder extends BaseViewHolder {
        public final ImageItemBinding binding;
        // Outer adapter, reached from the click handler.
        final ThemeAdapter themeAdapter = ThemeAdapter.this;

        public ThemeViewHolder(ImageItemBinding mViewBinding) {
            super(mViewBinding.root);
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object obj) {
            ThemeMusic themeMusic = (ThemeMusic) obj;
            ImageItemBinding imageItemBinding = this.binding;
            // Default themes are looked up as app drawables by name; the others load from the
            // theme's file path.
            if (themeMusic.isDefault()) {
                View view = this.itemView;
                Context context = view.getContext();
                Integer num = DisplayUtils.getDrawableId(context, themeMusic.getDrawableName());
                int i = R.drawable.sino_theme_1;
                // If the name resolves to no drawable, sino_theme_1 is used, so the Glide request
                // always has a resource id.
                if (num == null) {
                    num = Integer.valueOf(i);
                }
                View view2 = this.itemView;
                // The same resource id is passed as the image, the placeholder and the error
                // drawable.
                RequestBuilder<Drawable> requestBuilder = Glide.with(view2.getContext()).load(num.intValue());
                requestBuilder.placeholder(num.intValue());
                requestBuilder.error(num.intValue());
                // Decoded at 80dp by 80dp in pixels, the same size used for file-based themes
                // below.
                requestBuilder.override((int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 80.0F), (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 80.0F));
                requestBuilder.into(imageItemBinding.ivTheme);
            } else {
                ImageLoader imageLoader = ImageLoader.instance;
                String filePath = themeMusic.getFilePath();
                View view3 = this.itemView;
                Context context2 = view3.getContext();
                SquareRoundImageView squareRoundImageView = imageItemBinding.ivTheme;
                int dimenPx = (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 80.0F);
                ImageLoader.loadImage(imageLoader, context2, null, squareRoundImageView, filePath, (int) ViewDimens.dpToPx(this.itemView, "itemView", "itemView.context", 80.0F), dimenPx, R.drawable.sino_theme_1, false, false, false, null, null, false, null, 16258);
            }
            View view5 = this.itemView;
            // The handler captures this bind's theme and position.
            ViewUtils.setOnClick(view5, new ThemeClickHandler(this, themeMusic, position));
            AppCompatImageView appCompatImageView = imageItemBinding.ivSelected;
            // The check mark is visible only while the theme's isSelected flag is true, and it
            // changes on the next rebind.
            ViewUtils.setVisible(appCompatImageView, themeMusic.isSelected(), 0, 2);
        }
    }

    // Section entries (-1, -2, -3) are shown as headers.
    @Override
    public int getItemViewType(int i) {
        // A null entry fails every id test and is treated as typeItem.
        ThemeMusic themeMusic = CollectionsKt.getOrNull(items, i);
        // Example: id -2 fails the last test and returns typeHeader, while id 5 passes all three
        // tests and returns typeItem.
        if ((themeMusic == null || themeMusic.getId() != -1) && ((themeMusic == null || themeMusic.getId() != -3) && (themeMusic == null || themeMusic.getId() != -2))) {
            return typeItem;
        }
        return typeHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ids for both layouts are read up front; i2 is reused below to name whichever tile view
        // was missing.
        int i = R.id.tvSessionTheme;
        int i2 = R.id.ivSelected;
        int i3 = R.id.ivTheme;
        // Only typeHeader gets the title layout; any other viewType builds a tile.
        if (viewType != typeHeader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_theme, parent, false);
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i2);
            if (appCompatImageView != null) {
                SquareRoundImageView squareRoundImageView = (SquareRoundImageView) ViewBindings.findChildViewById(view, i3);
                if (squareRoundImageView != null) {
                    // adapter_theme's root must be a FrameLayout for this cast.
                    return new ThemeViewHolder(new ImageItemBinding((FrameLayout) view, appCompatImageView, squareRoundImageView));
                }
                // ivSelected was found but ivTheme was not, so the error message switches to
                // ivTheme's id.
                i2 = i3;
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i2));
            throw new NullPointerException(message);
        }
        // Header layout: it must contain tvSessionTheme and have a LinearLayoutCompat root.
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_session_theme, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
        if (textView != null) {
            return new SessionThemeViewHolder(new TitleRowBinding((LinearLayoutCompat) view2, textView));
        }
        String message2 = "Missing required view with ID: ".concat(view2.getResources().getResourceName(i));
        throw new NullPointerException(message2);
    }
}
