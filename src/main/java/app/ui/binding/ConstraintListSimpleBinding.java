/*
 * Keeps the root ConstraintLayout, an error LinearLayoutCompat and a RecyclerView from a list
 * layout. getRoot returns the root view.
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
 * Binding for a constraint list with a header layout.
 */
public final class ConstraintListSimpleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayoutCompat errorLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Of the five views passed in, three are stored. The second ConstraintLayout and the trailing
     * TextView are dropped. Because the first two arguments share a type, only their position
     * decides which one becomes rootView.
     */
    public ConstraintListSimpleBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout ignoredContentLayout,
                                       @NonNull LinearLayoutCompat errorLayout,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull TextView ignoredTextAction) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
