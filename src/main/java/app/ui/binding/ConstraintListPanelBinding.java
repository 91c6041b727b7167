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
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The first two arguments are both ConstraintLayout, so only position decides which one
     * getRoot returns. titleText and subtitleText share a type and must stay in this order.
     */
    public ConstraintListPanelBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout ignoredContentLayout,
                                      @NonNull LinearLayoutCompat headerLayout,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument.
        return rootView;
    }
}
