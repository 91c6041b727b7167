package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for items built with a {@link RelativeLayout} root.
 */
public final class RelativeItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * iconLeft and iconRight share a type, so their order in the call decides which is which.
     */
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View dividerView;

    /**
     * A TextView sits between titleText and subtitleText, so argument order is not field order.
     * Every argument from titleText on accepts a TextView, dividerView included because it is a
     * plain View, so swaps compile.
     */
    public RelativeItemBinding(@NonNull RelativeLayout rootView,
                               @NonNull AppCompatImageView iconLeft,
                               @NonNull AppCompatImageView iconRight,
                               @NonNull RoundedImageView imageView,
                               @NonNull TextView titleText,
                               @NonNull TextView ignoredIndexText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView durationText,
                               @NonNull View dividerView) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
