/*
 * Pairs a NestedScrollableHost root with the RecyclerView it holds. There is no inflate method
 * here, so callers build it from views found elsewhere and pass them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.ui.NestedScrollableHost;

/**
 * Simple nested recycler container.
 */
public final class NestedListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollableHost rootView;
    @NonNull
    public final RecyclerView recyclerView;
    public NestedListBinding(@NonNull NestedScrollableHost rootView,
                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
