/*
 * Keeps the views of a compact item with a RelativeLayout root: a square cover image, a small
 * badge icon, and title and subtitle text. The constructor stores all five arguments unchanged,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.widget.SquareRoundImageView;

/**
 * Compact square-cover item binding.
 */
public final class SquareImageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final SquareRoundImageView squareImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextView, so only their position tells them apart.
     * Swapping them compiles but shows each string in the other's place.
     */
    public SquareImageItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull SquareRoundImageView squareImage,
                                  @NonNull AppCompatImageView badgeImage,
                                  @NonNull TextView titleText,
                                  @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.squareImage = squareImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
