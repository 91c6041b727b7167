package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an item that includes a progress indicator.
 */
public final class ProgressItemBinding implements ViewBinding {
    /**
     * LinearLayoutCompat root holding three icons, a progress bar and three text fields.
     */
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    /**
     * A framework ProgressBar, so the layout must use ProgressBar or a subclass here.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    /**
     * Arguments follow field order. The three icons share a type, as do the three text views, so
     * any swap within those groups still compiles and binds the wrong view.
     */
    public ProgressItemBinding(@NonNull LinearLayoutCompat rootView,
                               @NonNull AppCompatImageView iconOne,
                               @NonNull AppCompatImageView iconTwo,
                               @NonNull AppCompatImageView iconThree,
                               @NonNull ProgressBar progressBar,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView durationText) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
