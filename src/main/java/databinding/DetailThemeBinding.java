/*
 * Binds the theme preview card. inflate builds detail_theme, attaches it to the parent if asked,
 * and finds the header, the three images and the title by id. It also wraps each included row,
 * item1 to item13, in a SongItemBinding through SongItemBinding.bind. The constructor only stores
 * what it is given, so a caller can also build an instance from views found elsewhere. The row
 * bindings are made once per card, so code that fills the rows reaches each one through its field
 * without another lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.R;

import app.ui.binding.SongItemBinding;

/**
 * Card binding holding thirteen included song items.
 */
public final class DetailThemeBinding implements ViewBinding {
    /**
     * CardView root. The thirteen song rows are held as SongItemBinding rather than as views, so
     * each row's views are reached through its own binding.
     */
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    /**
     * inflate finds this under R.id.ivIcon.
     */
    @NonNull
    public final AppCompatImageView iconOne;
    /**
     * inflate finds this under R.id.ivBackground.
     */
    @NonNull
    public final AppCompatImageView iconTwo;
    /**
     * inflate finds this under R.id.ivBackgroundForeground.
     */
    @NonNull
    public final AppCompatImageView iconThree;
    /**
     * Binding of the row with id item1. Each itemN field holds the row with id itemN, so a field's
     * number matches the row's number in the layout.
     */
    @NonNull
    public final SongItemBinding itemOne;
    @NonNull
    public final SongItemBinding itemTwo;
    @NonNull
    public final SongItemBinding itemThree;
    @NonNull
    public final SongItemBinding itemFour;
    @NonNull
    public final SongItemBinding itemFive;
    @NonNull
    public final SongItemBinding itemSix;
    @NonNull
    public final SongItemBinding itemSeven;
    @NonNull
    public final SongItemBinding itemEight;
    @NonNull
    public final SongItemBinding itemNine;
    @NonNull
    public final SongItemBinding itemTen;
    @NonNull
    public final SongItemBinding itemEleven;
    @NonNull
    public final SongItemBinding itemTwelve;
    @NonNull
    public final SongItemBinding itemThirteen;
    /**
     * inflate finds this under R.id.tvThemeTitle.
     */
    @NonNull
    public final TextView titleText;

    /**
     * There are nineteen positional arguments. The thirteen item bindings share one type and must
     * be passed in numbered order, since a misordered call compiles and fills the wrong row. The
     * three icons likewise share a type.
     */
    public DetailThemeBinding(@NonNull CardView rootCard,
                           @NonNull LinearLayoutCompat headerLayout,
                           @NonNull AppCompatImageView iconOne,
                           @NonNull AppCompatImageView iconTwo,
                           @NonNull AppCompatImageView iconThree,
                           @NonNull SongItemBinding itemOne,
                           @NonNull SongItemBinding itemTwo,
                           @NonNull SongItemBinding itemThree,
                           @NonNull SongItemBinding itemFour,
                           @NonNull SongItemBinding itemFive,
                           @NonNull SongItemBinding itemSix,
                           @NonNull SongItemBinding itemSeven,
                           @NonNull SongItemBinding itemEight,
                           @NonNull SongItemBinding itemNine,
                           @NonNull SongItemBinding itemTen,
                           @NonNull SongItemBinding itemEleven,
                           @NonNull SongItemBinding itemTwelve,
                           @NonNull SongItemBinding itemThirteen,
                           @NonNull TextView titleText) {
        this.rootCard = rootCard;
        this.headerLayout = headerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.itemEleven = itemEleven;
        this.itemTwelve = itemTwelve;
        this.itemThirteen = itemThirteen;
        this.titleText = titleText;
    }

    /**
     * Returns only the CardView. The item bindings keep their own roots.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    /** Inflates detail_theme, the preview card of one theme. */
    @NonNull
    public static DetailThemeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with false lets the parent's type shape the root's layout
        // params, while the attach waits for the next step. Passing true here would make inflate
        // return the parent instead of the card, and the CardView cast below would fail.
        View root = inflater.inflate(R.layout.detail_theme, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow the constructor's order: the root cast to CardView, the header, then
        // ivIcon, ivBackground and ivBackgroundForeground as the three icons. Next come item1 to
        // item13, each passed through SongItemBinding.bind, and tvThemeTitle last. The cast needs
        // detail_theme's top element to be a CardView.
        return new DetailThemeBinding((CardView) root, root.findViewById(R.id.headerLayout), root.findViewById(R.id.ivIcon),
                root.findViewById(R.id.ivBackground), root.findViewById(R.id.ivBackgroundForeground),
                SongItemBinding.bind(root.findViewById(R.id.item1)), SongItemBinding.bind(root.findViewById(R.id.item2)),
                SongItemBinding.bind(root.findViewById(R.id.item3)), SongItemBinding.bind(root.findViewById(R.id.item4)),
                SongItemBinding.bind(root.findViewById(R.id.item5)), SongItemBinding.bind(root.findViewById(R.id.item6)),
                SongItemBinding.bind(root.findViewById(R.id.item7)), SongItemBinding.bind(root.findViewById(R.id.item8)),
                SongItemBinding.bind(root.findViewById(R.id.item9)), SongItemBinding.bind(root.findViewById(R.id.item10)),
                SongItemBinding.bind(root.findViewById(R.id.item11)), SongItemBinding.bind(root.findViewById(R.id.item12)),
                SongItemBinding.bind(root.findViewById(R.id.item13)), root.findViewById(R.id.tvThemeTitle));
    }
}
