/*
 * Builds the rows of the search result list and forwards taps on them to listener functions that
 * the owner assigns to public fields. onCreateViewHolder inflates the result row, checks each
 * child view and wraps them in an AlbumItemBinding. The footer view type is left to the base
 * adapter. SearchResultViewHolder.bind fills title, owner, duration and thumbnail from a
 * SearchItem, loading a remote image for online items and a local artwork source otherwise. Each
 * listener is read when a tap happens, so it may be set after rows are bound, and a null listener
 * makes the tap do nothing.
 */
package ui.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.topresult.ViewDimens;
import app.ui.binding.AlbumItemBinding;
import app.util2.FormatUtilsKt;
import image.ImageLoader;
import artwork.ArtworkSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import search.SearchItem;
import base.BaseAdapter;
import base.BaseViewHolder;
import app.extensions.ViewUtils;

public final class SearchResultAdapter extends BaseAdapter {
    /**
     * Receives the tapped item when a row's download button is pressed. That button is shown only
     * for online items.
     */
    @Nullable public Function1<? super SearchItem, Unit> onMoreClickListener;
    /**
     * Receives the bind-time position and the item when a whole row is tapped.
     */
    @Nullable public Function2<? super Integer, ? super SearchItem, Unit> onItemClickListener;
    /**
     * Receives the more button view itself, plus the position and item, when that button is
     * tapped.
     */
    @Nullable public Function3<? super View, ? super Integer, ? super SearchItem, Unit> onMoreMenuClickListener;
    // Footer rows (none are listed yet; every row is a result).
    public static final int VIEW_TYPE_FOOTER = 1;

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Every view type other than VIEW_TYPE_FOOTER gets a search result row.
        if (viewType != VIEW_TYPE_FOOTER) {
            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // passed only so the row's layout params are resolved against it.
            View inflated = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_search_result_item, parent, false);

            // id always holds the resource currently being looked up, so a failed lookup leaves
            // its id for the exception below. For example, if ivDownload and ivMore are found but
            // ivThumbnail is not, the chain falls through with id equal to R.id.ivThumbnail.
            int id = R.id.ivDownload;
            AppCompatImageView ivDownload =
                    ViewBindings.findChildViewById(inflated, R.id.ivDownload);
            if (ivDownload != null) {
                id = R.id.ivMore;
                AppCompatImageView ivMore =
                        ViewBindings.findChildViewById(inflated, R.id.ivMore);
                if (ivMore != null) {
                    id = R.id.ivThumbnail;
                    RoundedImageView ivThumbnail =
                            ViewBindings.findChildViewById(inflated, R.id.ivThumbnail);
                    if (ivThumbnail != null) {
                        id = R.id.tvDot;
                        TextView tvDot =
                                ViewBindings.findChildViewById(inflated, R.id.tvDot);
                        if (tvDot != null) {
                            id = R.id.tvDuration;
                            TextView tvDuration =
                                    ViewBindings.findChildViewById(inflated, R.id.tvDuration);
                            if (tvDuration != null) {
                                id = R.id.tvOwner;
                                AppCompatTextView tvOwner =
                                        ViewBindings.findChildViewById(inflated, R.id.tvOwner);
                                if (tvOwner != null) {
                                    id = R.id.tvTitle;
                                    AppCompatTextView tvTitle =
                                            ViewBindings.findChildViewById(inflated, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        // The root is cast to LinearLayoutCompat, so a layout with
                                        // any other root type fails here with a
                                        // ClassCastException.
                                        AlbumItemBinding binding =
                                                new AlbumItemBinding(
                                                        (LinearLayoutCompat) inflated,
                                                        ivDownload,
                                                        ivMore,
                                                        ivThumbnail,
                                                        tvDot,
                                                        tvDuration,
                                                        tvOwner,
                                                        tvTitle);
                                        return new SearchResultViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a required child is missing. getResourceName turns the recorded id
            // into a readable name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(inflated.getResources().getResourceName(id)));
        } else {
            // Footer holders come from the base adapter's createViewHolder instead of the result
            // layout.
            return createViewHolder(this, parent, null, 2, null);
        }
    }

    public final class SearchResultViewHolder extends BaseViewHolder {
        public AlbumItemBinding binding;

        public SearchResultViewHolder(@NotNull AlbumItemBinding mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(mViewBinding.root, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, @NotNull Object data) {
            // The cast throws ClassCastException if the item at this position is not a SearchItem.
            // The null check that follows rejects null data.
            SearchItem searchItem = (SearchItem) data;
            Intrinsics.checkNotNullParameter(searchItem, "data");

            AlbumItemBinding view = this.binding;
            TextView tvTitle = view.titleText;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            tvTitle.setText(searchItem.getTitle());

            TextView tvOwner = view.ownerText;
            Intrinsics.checkNotNullExpressionValue(tvOwner, "tvOwner");
            tvOwner.setText(searchItem.getOwner());

            AppCompatImageView ivMore = view.moreButton;
            Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
            // The handler reads onMoreMenuClickListener at tap time, not bind time. It passes the
            // position value this bind call received.
            ViewUtils.setClickListener(ivMore, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                Function3<? super View, ? super Integer, ? super SearchItem, Unit> listener =
                        SearchResultAdapter.this.onMoreMenuClickListener;
                if (listener != null) {
                    AppCompatImageView ivMore2 = view.moreButton;
                    Intrinsics.checkNotNullExpressionValue(ivMore2, "ivMore");
                    Unit result = listener.invoke(ivMore2, position, searchItem);
                }
                return Unit.INSTANCE;
            });

            // Online items load from the item's thumbnail value. Other items build an
            // ArtworkSource from getSource and load that model instead. Both paths size the image
            // by ViewDimens.getDimenPx with 50 for width and height, and both pass
            // icon_thumb_default.
            if (searchItem.isOnline()) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = this.itemView.getContext();
                RoundedImageView ivThumbnail = view.thumbnail;
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                ImageLoader.loadImage$default(imageLoader, context, null, ivThumbnail, searchItem.getThumbnail(),
                        (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0f),
                        (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0f),
                        R.drawable.icon_thumb_default, false, false, false, null, null, false, Integer.valueOf((int) R.drawable.icon_thumb_default), 8066);
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ArtworkSource artwork = new ArtworkSource(searchItem.getSource());
                RoundedImageView ivThumbnail = view.thumbnail;
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "mViewBinding.ivThumbnail");
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                ImageLoader.loadImageModel$default(imageLoader, context, null, ivThumbnail, artwork,
                        (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0f),
                        (int) ViewDimens.getDimenPx(this.itemView, "itemView", "itemView.context", 50.0f),
                        R.drawable.icon_thumb_default, false, false, (int) R.drawable.icon_thumb_default, 386);
            }

            TextView tvDuration = view.durationText;
            Intrinsics.checkNotNullExpressionValue(tvDuration, "tvDuration");
            tvDuration.setText(FormatUtilsKt.formatDuration(searchItem.getDuration()));

            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // A tap anywhere on the row reports the position and item to onItemClickListener, if
            // one is set.
            ViewUtils.setClickListener(itemView, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                Function2<? super Integer, ? super SearchItem, Unit> listener =
                        SearchResultAdapter.this.onItemClickListener;
                if (listener != null) {
                    Unit result = listener.invoke(position, searchItem);
                }
                return Unit.INSTANCE;
            });

            AppCompatImageView ivDownload = view.downloadButton;
            Intrinsics.checkNotNullExpressionValue(ivDownload, "ivDownload");
            // The download button is visible only for online items, the same test that picks the
            // thumbnail path above.
            ViewUtils.setVisible(ivDownload, searchItem.isOnline(), 0, 2);
            // A plain View click listener replaces any listener left by an earlier bind of this
            // holder. It sends only the item, through onMoreClickListener.
            view.downloadButton.setOnClickListener(v -> {
                Function1<? super SearchItem, Unit> listener = SearchResultAdapter.this.onMoreClickListener;
                if (listener != null) {
                    Unit result = listener.invoke(searchItem);
                }
            });
        }
    }
}
