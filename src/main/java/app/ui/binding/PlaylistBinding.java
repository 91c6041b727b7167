/*
 * Holds a playlist screen's views under a FrameLayout root: a search input, a cover image, three
 * icons, a RecyclerView, and header and footer texts. The constructor assigns final fields with no
 * lookup, and @NonNull is an annotation only, so nothing here rejects a null at runtime. getRoot
 * returns the root.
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

public final class PlaylistBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final ExtendedEditText input;

    @NonNull public final FrameLayout content;

    @NonNull public final FrameLayout footer;

    @NonNull public final AppCompatImageView iconOne;

    @NonNull public final AppCompatImageView iconTwo;

    @NonNull public final AppCompatImageView iconThree;

    @NonNull public final SquareHorizontalImageView cover;

    @NonNull public final RecyclerView list;

    @NonNull public final TextView header;

    @NonNull public final TextView footerText;

    /**
     * Fourteen positional arguments repeat their types. ConstraintLayouts are in third and twelfth
     * place, FrameLayouts come as content then footer, AppCompatImageViews run iconOne to
     * iconThree, and TextViews come as header then footerText. Swapping same-typed arguments still
     * compiles, so callers must follow this order exactly.
     */
    public PlaylistBinding(@NonNull FrameLayout root, @NonNull LinearLayoutCompat playerLayout,
            @NonNull ConstraintLayout headerContainer, @NonNull ExtendedEditText input,
            @NonNull FrameLayout content, @NonNull FrameLayout footer,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull SquareHorizontalImageView cover,
            @NonNull RecyclerView list, @NonNull ConstraintLayout headerContainer2,
            @NonNull TextView header, @NonNull TextView footerText) {
        this.root = root;
        this.input = input;
        this.content = content;
        this.footer = footer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.cover = cover;
        this.list = list;
        this.header = header;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
