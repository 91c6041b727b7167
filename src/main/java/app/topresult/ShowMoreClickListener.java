/*
 * Click handler for the show-more row. After checking that the clicked view is non-null, it hands
 * the position and item from bind time to the adapter's onShowMoreClick, and does nothing if that
 * callback is null.
 */
package app.topresult;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import search.SearchItem;

public final class ShowMoreClickListener extends Lambda implements Function1 {
    public final TopResultAdapter.ShowMoreViewHolder holder;
    public final int position;
    public final SearchItem data;

    public ShowMoreClickListener(TopResultAdapter.ShowMoreViewHolder holder, int position, SearchItem data) {
        super(1);
        this.holder = holder;
        this.position = position;
        this.data = data;
    }

    @Override
    public Object invoke(Object param) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) param, "it");
        // Read at click time, so replacing the callback later also affects rows that are already
        // bound.
        Function2 showMoreCallback = this.holder.adapter.onShowMoreClick;
        if (showMoreCallback != null) {
            Unit callback = (Unit) showMoreCallback.invoke(this.position, this.data);
        }
        return Unit.INSTANCE;
    }
}
