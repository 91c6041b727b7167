package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

/**
 * Holds the search screen's views, including an empty state with its own title, message and action
 * text; every field is required non-null.
 */
public final class SearchScreenBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final ExtendedEditText searchInput;

    @NonNull public final FrameLayout content;

    @NonNull public final FrameLayout footer;

    @NonNull public final AppCompatImageView closeButton;

    @NonNull public final AppCompatImageView micButton;

    @NonNull public final AppCompatImageView searchIcon;

    @NonNull public final AppCompatImageView clearIcon;

    @NonNull public final SquareHorizontalImageView cover;

    @NonNull public final AppCompatImageView backButton;

    @NonNull public final RecyclerView list;

    @NonNull public final ConstraintLayout emptyState;

    @NonNull public final TextView emptyTitle;

    @NonNull public final TextView emptyMessage;

    @NonNull public final TextView actionText;

    /**
     * Many parameters share a type: four image views in a row, then backButton; two FrameLayouts;
     * two ConstraintLayouts; three TextViews at the end. Swapped arguments still compile, so keep
     * the declared order.
     */
    public SearchScreenBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat searchHeader,
            @NonNull ConstraintLayout headerContainer, @NonNull ExtendedEditText searchInput,
            @NonNull FrameLayout content, @NonNull FrameLayout footer,
            @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView micButton,
            @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView clearIcon,
            @NonNull SquareHorizontalImageView cover, @NonNull AppCompatImageView backButton,
            @NonNull RecyclerView list, @NonNull ConstraintLayout emptyState,
            @NonNull TextView emptyTitle, @NonNull TextView emptyMessage,
            @NonNull TextView actionText) {
        this.root = root;
        this.searchInput = searchInput;
        this.content = content;
        this.footer = footer;
        this.closeButton = closeButton;
        this.micButton = micButton;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.cover = cover;
        this.backButton = backButton;
        this.list = list;
        this.emptyState = emptyState;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.actionText = actionText;
    }

    /**
     * The FrameLayout root is the view to attach or set as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
