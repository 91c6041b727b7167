/*
 * Binds search results into a ranked list of song rows, plus a show-more row wherever an item
 * carries the show-more id. getItemViewType picks out that entry by its id, onCreateViewHolder
 * builds the matching holder, and each holder's bind attaches listener objects that look up the
 * adapter's three public callbacks only when a click happens. Song rows show a title, owner,
 * thumbnail, duration and a rank number whose color depends on position. Any callback may stay
 * null, and clicks routed to it then do nothing.
 */
package app.topresult;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import app.ui.binding.ShowMoreSongItemBinding;
import app.ui.binding.SongItemBinding2;

import image.ImageLoader;

import app.util2.FormatUtilsKt;

import search.SearchItem;

import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

import base.BaseAdapter;
import base.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopResultAdapter extends BaseAdapter {
    /**
     * Called with the row position and item when a song row is clicked; ItemClickListener reads it
     * at click time, so it can be set or replaced after binding.
     */
    public Function2<? super Integer, ? super SearchItem, Unit> onItemClick;
    /**
     * Receives the more button view, the position and the item; leaving it null makes the button
     * inert.
     */
    public Function3<? super View, ? super Integer, ? super SearchItem, Unit> onMoreClick;
    /**
     * Called with the position and item when the show-more text is clicked.
     */
    public Function2<? super Integer, ? super SearchItem, Unit> onShowMoreClick;

    @Override
    public int getItemViewType(int position) {
        // A null entry yields a null id, which never equals the marker, so that row falls back to
        // the base view type.
        SearchItem data = (SearchItem) items.get(position);
        String id = data != null ? data.getId() : null;
        // Only the id decides the show-more row; no other field of the item is inspected.
        return kotlin.jvm.internal.Intrinsics.areEqual(id, "ID_SHOW_MORE_SONG") ? TYPE_SHOW_MORE : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Types other than song and show-more rows come from the base adapter's own holder factory.
        if (viewType != TYPE_SONG && viewType != TYPE_SHOW_MORE) {
            return BaseAdapter.createViewHolder(this, parent, null, 2, null);
        } else if (viewType != TYPE_SHOW_MORE) {
            // Song rows are bound by hand: each child is looked up by id, and missingViewId is set
            // before each lookup so that the first null result leaves it naming the absent view.
            // For example, if ivThumbnail is absent, the chain stops with missingViewId equal to
            // R.id.ivThumbnail, and the exception below names it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_top_result_item, parent, false);
            int missingViewId = R.id.ivMore;
            AppCompatImageView moreImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
            if (moreImageView != null) {
                missingViewId = R.id.ivThumbnail;
                RoundedImageView artworkView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                if (artworkView != null) {
                    missingViewId = R.id.tvDot;
                    TextView dotTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDot);
                    if (dotTextView != null) {
                        missingViewId = R.id.tvDuration;
                        TextView durationTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                        if (durationTextView != null) {
                            missingViewId = R.id.tvNumber;
                            TextView rankTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNumber);
                            if (rankTextView != null) {
                                missingViewId = R.id.tvOwner;
                                AppCompatTextView ownerTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvOwner);
                                if (ownerTextView != null) {
                                    missingViewId = R.id.tvTitle;
                                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (titleTextView != null) {
                                        // The layout root must be a LinearLayoutCompat, or this
                                        // cast throws ClassCastException.
                                        LinearLayoutCompat rootView = (LinearLayoutCompat) view;
                                        SongItemBinding2 binding = new SongItemBinding2(rootView, moreImageView, artworkView, dotTextView, durationTextView, rankTextView, ownerTextView, titleTextView);
                                        return new ItemViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when one of the lookups returned null; getResourceName turns that id
            // into its resource name for the message.
            String missingId = view.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Inflated with attachToParent set to false, so the RecyclerView adds the view itself.
            ShowMoreSongItemBinding binding = ShowMoreSongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ShowMoreViewHolder(binding);
        }
    }

    /**
     * Holds the song-row binding and refills it from one SearchItem on every bind.
     */
    public final class ItemViewHolder extends BaseViewHolder {
        // Outer adapter, read by the click listener classes.
        final TopResultAdapter adapter = TopResultAdapter.this;
        public SongItemBinding2 binding;

        public ItemViewHolder(SongItemBinding2 mViewBinding) {
            // The binding's root becomes this holder's itemView, which bind later uses for its
            // context and for the row click.
            super(mViewBinding.root);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            LinearLayoutCompat root = mViewBinding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int p, Object param) {
            // Each call overwrites every text, image, color and listener, so a recycled holder
            // keeps nothing from its previous item.
            SearchItem data = (SearchItem) param;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
            SongItemBinding2 itemBinding = this.binding;
            TextView textView = itemBinding.titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            textView.setText(data.getTitle());
            textView = itemBinding.ownerText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvOwner");
            textView.setText(data.getOwner());
            AppCompatImageView moreView = itemBinding.moreButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moreView, "ivMore");
            // The listener captures this bind's position and item, so a click reports the values
            // from the latest bind, not a live adapter position.
            ViewUtils.setOnClick(moreView, new MoreButtonClickListener(itemBinding, this, data, p));
            ImageLoader imageLoader = ImageLoader.instance;
            ViewGroup root = itemBinding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "root");
            Context context = root.getContext();
            String thumbUrl = data.getThumbnail();
            RoundedImageView thumbnailView = itemBinding.artwork;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumbnailView, "ivThumbnail");
            Integer fallbackImageResource = R.drawable.icon_thumb_default;
            String placeholderKey = "itemView";
            String contextKey = "itemView.context";
            byte sizeDp = 50;
            // Both size arguments are the same 50 dp value converted to pixels through
            // ViewDimens.getDimenPx for this view.
            int height = (int) ViewDimens.getDimenPx(this.itemView, placeholderKey, contextKey, (float) sizeDp);
            int placeholder = (int) ViewDimens.getDimenPx(this.itemView, placeholderKey, contextKey, (float) sizeDp);
            // Loads the item's thumbnail URL into the rounded artwork view; icon_thumb_default is
            // passed both as a positional drawable and as the final fallback resource.
            ImageLoader.loadImage(imageLoader, context, null, thumbnailView, thumbUrl, placeholder, height, R.drawable.icon_thumb_default, false, false, false, null, null, false, fallbackImageResource, 8066);
            TextView infoView = itemBinding.durationText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoView, "tvDuration");
            infoView.setText(FormatUtilsKt.formatDuration(data.getDuration()));
            View itemView = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The whole row, not only its title, reports clicks through ItemClickListener.
            ViewUtils.setOnClick(itemView, new ItemClickListener(this, data, p));
            infoView = itemBinding.rankText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoView, "tvNumber");
            // Ranks are one-based: position 0 shows 1 and position 9 shows 10.
            int i = p + 1;
            infoView.setText(String.valueOf(i));
            // Positions 0, 1 and 2 each get one fixed color; every other position uses the theme's
            // top_number_color attribute. Every branch sets a color, so a holder recycled from a
            // top-three row does not keep its old color.
            if (p != 0) {
                if (p != 1) {
                    if (p != 2) {
                        TextView numberView = itemBinding.rankText;
                        itemView = this.itemView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                        Context itemContext = itemView.getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemContext, "itemView.context");
                        // The color is resolved from the row's own context, so it follows the
                        // theme that applies to this view.
                        numberView.setTextColor(DisplayUtils.getAttrColor(itemContext, R.attr.top_number_color, null, false, 6));
                    } else {
                        itemBinding.rankText.setTextColor(Color.parseColor("#BF603B"));
                    }
                } else {
                    itemBinding.rankText.setTextColor(Color.parseColor("#31ED8D"));
                }
            } else {
                itemBinding.rankText.setTextColor(Color.parseColor("#329DEF"));
            }

        }
    }

    /**
     * Holder for the show-more row; its only work is attaching the click listener.
     */
    public final class ShowMoreViewHolder extends BaseViewHolder {
        // Outer adapter, read by the click listener classes.
        final TopResultAdapter adapter = TopResultAdapter.this;
        public final ShowMoreSongItemBinding binding;

        public ShowMoreViewHolder(ShowMoreSongItemBinding mViewBinding) {
            super(mViewBinding.root);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            RelativeLayout root = mViewBinding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int p, Object param) {
            // As in the song row, the position and item are captured at bind time.
            SearchItem data = (SearchItem) param;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
            TextView showMoreView = this.binding.showMore;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showMoreView, "tvShowMore");
            ViewUtils.setOnClick(showMoreView, new ShowMoreClickListener(this, p, data));
        }
    }
}
