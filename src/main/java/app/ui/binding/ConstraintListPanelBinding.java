package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a header and a recycler list panel.
 */
public final class ConstraintListPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayoutCompat errorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView retryText;

    /**
     * The first two arguments are both ConstraintLayout, so only position decides which one
     * getRoot returns. errorText and retryText share a type and must stay in this order.
     */
    public ConstraintListPanelBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout ignoredContentLayout,
                                      @NonNull LinearLayoutCompat errorLayout,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView errorText,
                                      @NonNull TextView retryText) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
        this.retryText = retryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument.
        return rootView;
    }
}
