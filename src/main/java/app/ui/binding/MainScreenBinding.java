/*
 * Gives typed access to the add-songs screen. inflate builds the layout with no parent, finds each
 * child by id and feeds the views into the constructor, which assigns fields from them; getRoot
 * returns the FrameLayout root. The constructor itself does no lookups or checks, so it can also
 * be called with views found some other way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evlavia.player.R;
import com.google.android.material.tabs.TabLayout;
import com.evlavia.player.widget.ExtendedEditText;
import com.evlavia.player.widget.SquareHorizontalImageView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final ExtendedEditText searchInput;

    @NonNull public final FrameLayout content;

    @NonNull public final AppCompatImageView backButton;

    @NonNull public final AppCompatImageView backgroundImage;

    @NonNull public final AppCompatImageView overlayImage;

    @NonNull public final SquareHorizontalImageView clearButton;

    @NonNull public final TabLayout tabs;

    @NonNull public final TextView saveButton;

    @NonNull public final TextView title;

    @NonNull public final ViewPager2 pager;

    /**
     * Three AppCompatImageViews are passed back to back, as back, background and overlay; the compiler
     * cannot catch them being swapped. The same goes for saveButton and title.
     */
    public MainScreenBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat searchHeader,
            @NonNull ExtendedEditText searchInput, @NonNull FrameLayout content,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView backgroundImage,
            @NonNull AppCompatImageView overlayImage,
            @NonNull SquareHorizontalImageView clearButton,
            @NonNull ConstraintLayout headerContainer, @NonNull TabLayout tabs,
            @NonNull TextView saveButton, @NonNull TextView title, @NonNull ViewPager2 pager) {
        this.root = root;
        this.searchInput = searchInput;
        this.content = content;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.overlayImage = overlayImage;
        this.clearButton = clearButton;
        this.tabs = tabs;
        this.saveButton = saveButton;
        this.title = title;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_add_song_to_playlist, the add-songs screen. */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view stays detached and the root's
        // layout_ attributes get no parent LayoutParams. The caller must attach the returned root
        // itself.
        View root = inflater.inflate(R.layout.activity_add_song_to_playlist, null, false);
        // Arguments follow the constructor's order: ivBack becomes backButton, ivBackground
        // becomes backgroundImage, ivBackgroundForeground becomes overlayImage, tvSave becomes
        // saveButton and tvTitle becomes title. findViewById's generic result is cast to each
        // parameter type, so a view of another class throws ClassCastException. The root must be a
        // FrameLayout for its cast to succeed.
        return new MainScreenBinding((FrameLayout) root, root.findViewById(R.id.searchHeader),
                root.findViewById(R.id.edtSearch), root.findViewById(R.id.content), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.ivBackground), root.findViewById(R.id.ivBackgroundForeground),
                root.findViewById(R.id.ivClear), root.findViewById(R.id.headerContainer), root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.tvSave), root.findViewById(R.id.tvTitle), root.findViewById(R.id.vpSongs));
    }
}
