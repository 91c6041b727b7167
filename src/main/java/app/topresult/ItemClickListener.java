/*
 * Click handler for a whole song row. When it runs with the clicked view, it checks that the view
 * is non-null, then forwards the position and item captured at bind time to the adapter's
 * onItemClick; if no callback is set, the click does nothing.
 */
package app.topresult;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import search.SearchItem;

public final class ItemClickListener extends Lambda implements Function1 {
    public final TopResultAdapter.ItemViewHolder holder;
    public final SearchItem data;
    public final int position;

    public ItemClickListener(TopResultAdapter.ItemViewHolder holder, SearchItem data, int position) {
        super(1);
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public Object invoke(Object param) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) param, "it");
        // Looked up on every click, so a callback set after the row was bound is still used.
        Function2 clickCallback = this.holder.adapter.onItemClick;
        if (clickCallback != null) {
            Unit callback = (Unit) clickCallback.invoke(this.position, this.data);
        }
        return Unit.INSTANCE;
    }
}
