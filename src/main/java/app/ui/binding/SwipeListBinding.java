/*
 * Holds the views of a list screen with a FrameLayout root: a SwipeRefreshLayout around a
 * RecyclerView, a header row, an empty-state view, two more frames, three icons and three text
 * views. The constructor takes sixteen views and stores thirteen, dropping a content
 * LinearLayoutCompat, a ConstraintLayout and a trailing TextView. getRoot returns frameRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the swipeable list layout.
 */
public final class SwipeListBinding implements ViewBinding {
    /**
     * Outermost view and the one that getRoot returns. frameOne and frameTwo are separate fields
     * of the same type.
     */
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Typed only as View, so any view class can be passed in for the empty state.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;

    /**
     * Runs of same-typed arguments (three FrameLayouts, three icons, four TextViews) are told
     * apart by position alone. The dropped LinearLayoutCompat comes before headerLayout and the
     * dropped TextView comes after textThree. A shift by one slot can still compile and bind each
     * later view in that run to the wrong field.
     */
    public SwipeListBinding(@NonNull FrameLayout frameRoot,
                            @NonNull LinearLayoutCompat ignoredContentLayout,
                            @NonNull ConstraintLayout ignoredDeleteTarget,
                            @NonNull FrameLayout frameOne,
                            @NonNull FrameLayout frameTwo,
                            @NonNull AppCompatImageView iconOne,
                            @NonNull AppCompatImageView iconTwo,
                            @NonNull AppCompatImageView iconThree,
                            @NonNull LinearLayoutCompat headerLayout,
                            @NonNull RecyclerView recyclerView,
                            @NonNull SwipeRefreshLayout refreshLayout,
                            @NonNull View emptyView,
                            @NonNull TextView textOne,
                            @NonNull TextView textTwo,
                            @NonNull TextView textThree,
                            @NonNull TextView ignoredExtraText) {
        this.frameRoot = frameRoot;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return frameRoot;
    }
}
