/*
 * Holds the root ConstraintLayout and the RecyclerView of a list layout, so callers can reach both
 * without looking them up. getRoot returns the root for use as the content view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a constraint layout holding a recycler list.
 */
public final class ConstraintListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Five views come in but only two are kept. The inner ConstraintLayout, the LinearLayoutCompat
     * and the TextView are accepted and then dropped, so they only fix the argument order.
     */
    public ConstraintListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout ignoredContentLayout,
                                 @NonNull LinearLayoutCompat ignoredButtonLayout,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull TextView ignoredTextAction) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
