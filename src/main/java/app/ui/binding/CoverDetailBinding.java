package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for a panel with a cover image.
 */
public final class CoverDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    /**
     * The layout must declare a RoundedImageView, or a subclass of it, at this position.
     */
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final LinearLayoutCompat itemOne;
    @NonNull
    public final LinearLayoutCompat itemTwo;
    @NonNull
    public final LinearLayoutCompat itemThree;
    @NonNull
    public final LinearLayoutCompat itemFour;
    @NonNull
    public final LinearLayoutCompat itemFive;
    @NonNull
    public final LinearLayoutCompat itemSix;
    @NonNull
    public final LinearLayoutCompat itemSeven;
    @NonNull
    public final LinearLayoutCompat itemEight;
    @NonNull
    public final LinearLayoutCompat itemNine;
    @NonNull
    public final LinearLayoutCompat itemTen;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    /**
     * Typed as plain View, so any view class in the layout fits here.
     */
    @NonNull
    public final View divider;

    /**
     * The ten item layouts share one type and must arrive in numbered order, because a misordered
     * call still compiles. The NonNull annotations are lint hints only, and every argument is
     * stored as given with no runtime check.
     */
    public CoverDetailBinding(@NonNull LinearLayoutCompat rootView,
                              @NonNull RoundedImageView coverImage,
                              @NonNull LinearLayoutCompat itemOne,
                              @NonNull LinearLayoutCompat itemTwo,
                              @NonNull LinearLayoutCompat itemThree,
                              @NonNull LinearLayoutCompat itemFour,
                              @NonNull LinearLayoutCompat itemFive,
                              @NonNull LinearLayoutCompat itemSix,
                              @NonNull LinearLayoutCompat itemSeven,
                              @NonNull LinearLayoutCompat itemEight,
                              @NonNull LinearLayoutCompat itemNine,
                              @NonNull LinearLayoutCompat itemTen,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull TextView durationText,
                              @NonNull View divider) {
        this.rootView = rootView;
        this.coverImage = coverImage;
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
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.divider = divider;
    }

    /**
     * Returns the LinearLayoutCompat root given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
