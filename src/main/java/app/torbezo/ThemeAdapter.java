/*
 * Shows theme previews in a RecyclerView. Each ThemeViewHolder inflates a DetailThemeBinding, and
 * bindData casts the item to ThemeMusic. It loads the background through Glide, sets the mask
 * opacity, and recolours the header and thirteen song rows for night or day mode. The background
 * comes from a drawable resource named by the theme, or else from the theme's file on disk, or
 * else from the bundled sino_theme_1 image. Each bind sets a ThemeClickAction on the row, which
 * reads the adapter's onThemeClick only when clicked, so the callback can be set or replaced after
 * binding.
 */
package app.torbezo;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.io.File;

import databinding.DetailThemeBinding;
import app.ui.binding.SongItemBinding;

import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

import com.bumptech.glide.request.RequestOptions;

import base.BaseAdapter;
import base.BaseViewHolder;

public final class ThemeAdapter extends BaseAdapter {
    // Set by the screen; gets the position and the theme clicked.
    public Function2 onThemeClick;

    /**
     * Every viewType gets the same holder. The binding is inflated with attachToParent false
     * because RecyclerView attaches the item view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(
                DetailThemeBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                )
        );
    }

    /**
     * A non-static inner class, so a holder can reach its enclosing adapter through
     * ThemeAdapter.this.
     */
    public final class ThemeViewHolder extends BaseViewHolder {
        public final DetailThemeBinding binding;

        public ThemeViewHolder(DetailThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Adapter that owns this holder, used by the click action
        ThemeAdapter getAdapter() {
            return ThemeAdapter.this;
        }

        @SuppressLint({"SetTextI18n", "CheckResult"})
        @Override
        public void bindData(int position, Object data) {
            // Items must be ThemeMusic; any other type throws ClassCastException here.
            ThemeMusic themeMusic = (ThemeMusic) data;
            DetailThemeBinding itemBinding = binding;

            //set up background album
            Integer drawResId = DisplayUtils.getDrawableResId(
                    this.itemView.getContext(),
                    themeMusic.getDrawableName()
            );
            // A null id means no resource was resolved from the theme's drawable name, so the file
            // path is tried next.
            if (drawResId == null) {
                // A missing file falls back to the bundled sino_theme_1 image.
                File file = new File(themeMusic.getFilePath());
                if (file.exists()) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this.itemView.getContext())
                            .load(themeMusic.getFilePath());
                    requestBuilder.load(themeMusic.getFilePath());
                    // Decodes at two-thirds of the screen width, used for both width and height.
                    // For example, a 1080 px screen gives 1080 / 1.5 = 720 px, and the int cast
                    // drops any fraction.
                    requestBuilder.override((int) (DisplayUtils.getDisplayScreenWidth(this.itemView.getContext()) / 1.5));
                    // Blur is applied only for a positive radius, so 0 or a negative radius leaves
                    // the image sharp. The second BlurTransformation argument, 3, is the sampling
                    // factor: the bitmap is downscaled by that amount before blurring.
                    if (themeMusic.getBlurRadius() > 0) {
                        requestBuilder.apply(
                                RequestOptions.bitmapTransform(
                                        new BlurTransformation(themeMusic.getBlurRadius(), 3)
                                )
                        );
                    }
                    requestBuilder.into(itemBinding.iconTwo);

                } else {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this.itemView.getContext())
                            .load(R.drawable.sino_theme_1);
                    // The bundled image is both placeholder and error image, so the cell shows it
                    // while loading and if the load fails.
                    requestBuilder.error(R.drawable.sino_theme_1);
                    requestBuilder.placeholder(R.drawable.sino_theme_1);
                    requestBuilder.override((int) (DisplayUtils.getDisplayScreenWidth(this.itemView.getContext()) / 1.5));
                    if (themeMusic.getBlurRadius() > 0) {
                        requestBuilder.apply(
                                RequestOptions.bitmapTransform(
                                        new BlurTransformation(themeMusic.getBlurRadius(), 3)
                                )
                        );
                    }
                    requestBuilder.into(itemBinding.iconTwo);

                }
            } else {
                // The resolved resource id serves as the image, the placeholder and the error
                // image.
                RequestBuilder<Drawable> requestBuilder =
                        Glide.with(this.itemView.getContext()).load(drawResId);
                requestBuilder.error(drawResId);
                requestBuilder.placeholder(drawResId);
                requestBuilder.override((int) (DisplayUtils.getDisplayScreenWidth(this.itemView.getContext()) / 1.5));
                if (themeMusic.getBlurRadius() > 0) {
                    requestBuilder.apply(
                            RequestOptions.bitmapTransform(
                                    new BlurTransformation(themeMusic.getBlurRadius(), 3)
                            )
                    );
                }
                requestBuilder.into(itemBinding.iconTwo);

            }

            //set mask layer opacity
            itemBinding.iconThree.setAlpha(themeMusic.getAlpha());

            // The thirteen song-row bindings are gathered so each mode can recolour them in one
            // loop. A row added to the layout must also be added here, or it will not be
            // recoloured.
            Iterable listItem = CollectionsKt.arrayListOf(new SongItemBinding[]{
                    itemBinding.itemOne,
                    itemBinding.itemSix,
                    itemBinding.itemSeven,
                    itemBinding.itemEight,
                    itemBinding.itemNine,
                    itemBinding.itemTen,
                    itemBinding.itemEleven,
                    itemBinding.itemTwelve,
                    itemBinding.itemThirteen,
                    itemBinding.itemTwo,
                    itemBinding.itemThree,
                    itemBinding.itemFour,
                    itemBinding.itemFive
            });

            //change item theme with mode

            if (themeMusic.isNightMode()) {
                // The eight-digit header colour carries an alpha byte, so the header is
                // translucent over the background. Rows get white icons and titles with grey
                // secondary text.
                itemBinding.iconThree.setBackgroundColor(Color.parseColor("#322D39"));
                itemBinding.iconOne.setColorFilter(Color.WHITE);
                itemBinding.titleText.setTextColor(Color.WHITE);
                itemBinding.headerLayout.setBackgroundColor(Color.parseColor("#66232633"));
                for (SongItemBinding it : (Iterable<SongItemBinding>) listItem) {
                    it.moreIcon.setColorFilter(Color.WHITE);
                    it.locationIcon.setColorFilter(Color.WHITE);
                    it.title.setTextColor(Color.WHITE);
                    it.dot.setTextColor(Color.parseColor("#B6B6B6"));
                    it.author.setTextColor(Color.parseColor("#B6B6B6"));
                    it.duration.setTextColor(Color.parseColor("#B6B6B6"));

                }
            } else {
                // Day mode sets every colour the night branch sets. A recycled holder therefore
                // never keeps night colours from a previous bind.
                itemBinding.headerLayout.setBackgroundColor(Color.WHITE);
                itemBinding.iconThree.setBackgroundColor(Color.WHITE);
                itemBinding.iconOne.setColorFilter(Color.BLACK);
                itemBinding.titleText.setTextColor(Color.BLACK);
                for (SongItemBinding it : (Iterable<SongItemBinding>) listItem) {
                    it.moreIcon.setColorFilter(Color.BLACK);
                    it.locationIcon.setColorFilter(Color.BLACK);
                    it.title.setTextColor(Color.BLACK);
                    it.dot.setTextColor(Color.parseColor("#494949"));
                    it.author.setTextColor(Color.parseColor("#494949"));
                    it.duration.setTextColor(Color.parseColor("#494949"));
                }
            }

            // A new listener is set on each bind, so a click carries this bind's theme and
            // position. The position is the one captured at bind time and is not read again on
            // click.
            ViewUtils.setClickListener(itemView, new ThemeClickAction(this, themeMusic, position));

        }
    }
}
