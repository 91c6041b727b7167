/*
 * Holds the views of one screen. The constructor takes seventeen views and assigns fields from
 * them, and getRoot returns the FrameLayout root. No lookup or inflation happens here, and
 * @NonNull is an annotation only, so a null argument is stored as given; whatever builds the
 * binding decides which views go in.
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
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

/**
 * Holds the playlist detail screen's views (its layout has a search box); every field is required
 * non-null.
 */
public final class SearchScreenBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final ExtendedEditText searchInput;

    /**
     * adContainer and playerContainer are both FrameLayouts, passed fifth and sixth, so only their
     * order tells them apart.
     */
    @NonNull public final FrameLayout adContainer;

    @NonNull public final FrameLayout playerContainer;

    @NonNull public final AppCompatImageView addSongButton;

    @NonNull public final AppCompatImageView backButton;

    @NonNull public final AppCompatImageView backgroundImage;

    @NonNull public final AppCompatImageView overlayImage;

    @NonNull public final SquareHorizontalImageView clearButton;

    @NonNull public final AppCompatImageView sortButton;

    @NonNull public final RecyclerView list;

    /**
     * searchBox and the headerContainer argument are both ConstraintLayouts, third and fourteenth
     * in the list.
     */
    @NonNull public final ConstraintLayout searchBox;

    @NonNull public final TextView doneButton;

    /**
     * doneButton, playAllButton and title are all TextViews, passed last and in that order.
     */
    @NonNull public final TextView playAllButton;

    @NonNull public final TextView title;

    /**
     * Many parameters share a type: four image views in a row, then sortButton; two FrameLayouts;
     * two ConstraintLayouts; three TextViews at the end. Swapped arguments still compile, so keep
     * the declared order.
     */
    public SearchScreenBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat searchHeader,
            @NonNull ConstraintLayout headerContainer, @NonNull ExtendedEditText searchInput,
            @NonNull FrameLayout adContainer, @NonNull FrameLayout playerContainer,
            @NonNull AppCompatImageView addSongButton, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView overlayImage,
            @NonNull SquareHorizontalImageView clearButton, @NonNull AppCompatImageView sortButton,
            @NonNull RecyclerView list, @NonNull ConstraintLayout searchBox,
            @NonNull TextView doneButton, @NonNull TextView playAllButton,
            @NonNull TextView title) {
        // The fields are final, so these constructor assignments are the only place each one is
        // set. A binding always refers to the views it was built with.
        this.root = root;
        this.searchInput = searchInput;
        this.adContainer = adContainer;
        this.playerContainer = playerContainer;
        this.addSongButton = addSongButton;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.overlayImage = overlayImage;
        this.clearButton = clearButton;
        this.sortButton = sortButton;
        this.list = list;
        this.searchBox = searchBox;
        this.doneButton = doneButton;
        this.playAllButton = playAllButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
