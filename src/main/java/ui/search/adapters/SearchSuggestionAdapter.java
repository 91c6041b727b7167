/*
 * Builds the rows of the search suggestion list and reports taps through two listener fields that
 * the owner assigns. onCreateViewHolder inflates the suggestion row, checks that its three child
 * views exist and wraps them in an ImageTextRowBinding for SuggestionViewHolder. bind shows the
 * suggestion's title, picks an icon from the suggestion type and attaches two click handlers: one
 * on the apply-query image and one on the whole row. Both handlers pass the same position and
 * item, so callers tell the two actions apart only by which listener fires.
 */
package ui.search.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.binding.ImageTextRowBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import suggestion.SuggestionItem;
import base.BaseAdapter;
import base.BaseViewHolder;
import app.extensions.ViewUtils;

public final class SearchSuggestionAdapter extends BaseAdapter {
    /**
     * Called with position and item when a row's apply-query image is tapped. If it is null, the
     * tap is ignored.
     */
    @Nullable public Function2<? super Integer, ? super SuggestionItem, Unit> onApplyQueryListener;
    /**
     * Called with position and item when the row itself is tapped. If it is null, the tap is
     * ignored.
     */
    @Nullable public Function2<? super Integer, ? super SuggestionItem, Unit> onItemClickListener;

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflated = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_search_suggestion_item, parent, false);

        // id tracks the lookup in progress. If ivApplyQuery is found but ivIcon is missing, id is
        // R.id.ivIcon and the exception names that view.
        int id = R.id.ivApplyQuery;
        AppCompatImageView ivApplyQuery =
                ViewBindings.findChildViewById(inflated, R.id.ivApplyQuery);
        if (ivApplyQuery != null) {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon =
                    ViewBindings.findChildViewById(inflated, R.id.ivIcon);
            if (ivIcon != null) {
                id = R.id.tvResult;
                TextView tvResult =
                        ViewBindings.findChildViewById(inflated, R.id.tvResult);
                if (tvResult != null) {
                    // Requires a LinearLayoutCompat root; any other root type fails the cast.
                    ImageTextRowBinding binding =
                            new ImageTextRowBinding((LinearLayoutCompat) inflated, ivApplyQuery, ivIcon, tvResult);
                    return new SuggestionViewHolder(binding);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(inflated.getResources().getResourceName(id)));
    }

    public final class SuggestionViewHolder extends BaseViewHolder {
        public ImageTextRowBinding binding;

        public SuggestionViewHolder(@NotNull ImageTextRowBinding mViewBinding) {
            super(mViewBinding.root);
            Intrinsics.checkNotNullParameter(mViewBinding, "mViewBinding");
            Intrinsics.checkNotNullExpressionValue(mViewBinding.root, "mViewBinding.root");
            this.binding = mViewBinding;
        }

        @Override
        public void bind(int position, @NotNull Object data) {
            // A non-SuggestionItem at this position throws ClassCastException. Null data is then
            // rejected by the Kotlin null check.
            SuggestionItem suggestionItem = (SuggestionItem) data;
            Intrinsics.checkNotNullParameter(suggestionItem, "data");

            ImageTextRowBinding view = this.binding;
            TextView tvResult = view.label;
            Intrinsics.checkNotNullExpressionValue(tvResult, "tvResult");
            tvResult.setText(suggestionItem.title);

            AppCompatImageView iconImageView = view.moreIcon;
            // ONLINE suggestions get the search icon, and every other type gets the history icon.
            iconImageView.setImageResource(
                    suggestionItem.type == SuggestionItem.SuggestionType.ONLINE
                            ? R.drawable.icon_search
                            : R.drawable.ic_history
            );

            AppCompatImageView ivApplyQuery = view.icon;
            Intrinsics.checkNotNullExpressionValue(ivApplyQuery, "ivApplyQuery");
            // The listener field is read when the tap happens, so assigning it after binding still
            // takes effect. The position passed is the value given to this bind call.
            ViewUtils.setClickListener(ivApplyQuery, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                Function2<? super Integer, ? super SuggestionItem, Unit> listener =
                        SearchSuggestionAdapter.this.onApplyQueryListener;
                if (listener != null) {
                    Unit result = listener.invoke(position, suggestionItem);
                }
                return Unit.INSTANCE;
            });

            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Row taps go to onItemClickListener with the same position and item as the
            // apply-query tap.
            ViewUtils.setClickListener(itemView, it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                Function2<? super Integer, ? super SuggestionItem, Unit> listener =
                        SearchSuggestionAdapter.this.onItemClickListener;
                if (listener != null) {
                    Unit result = listener.invoke(position, suggestionItem);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
