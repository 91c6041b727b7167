/*
 * Click handler for a song row's more button. It keeps the row binding, holder, position and item
 * from bind time. When invoked with a non-null view, it passes the binding's more button, the
 * position and the item to the adapter's onMoreClick; with no callback set, the click is ignored.
 */
package app.topresult;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.SongItemBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import search.SearchItem;

import kotlin.jvm.functions.Function3;

public final class MoreButtonClickListener extends Lambda implements Function1 {
    public final SongItemBinding2 binding;
    public final TopResultAdapter.ItemViewHolder holder;
    public final SearchItem data;
    public final int position;

    public MoreButtonClickListener(SongItemBinding2 binding, TopResultAdapter.ItemViewHolder holder, SearchItem data, int position) {
        super(1);
        this.binding = binding;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public Object invoke(Object param) {
        View o = (View) param;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
        Function3 moreButtonCallback = this.holder.adapter.onMoreClick;
        if (moreButtonCallback != null) {
            // The view handed on is the binding's more button, not the argument given to invoke.
            AppCompatImageView moreView = this.binding.moreButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moreView, "ivMore");
            Unit callback = (Unit) moreButtonCallback.invoke(moreView, this.position, this.data);
        }

        return Unit.INSTANCE;
    }
}
