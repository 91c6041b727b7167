/*
 * Holds a download row's views under a LinearLayoutCompat root: a thumbnail, a Lottie animation, a
 * progress bar and two text lines. The constructor only stores what it is handed, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DownloadItemBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public final AppCompatImageView icon;

    @NonNull public final RoundedImageView thumbnail;

    @NonNull public final LottieAnimationView animation;

    @NonNull public final ProgressBar progress;

    @NonNull public final AppCompatTextView label;

    @NonNull public final AppCompatTextView subtitle;

    /**
     * Arguments of equal type sit side by side, playIcon before icon and label before subtitle, so
     * their order is the only guard against swapping them. The icon field takes the second image
     * argument, not the first.
     */
    public DownloadItemBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView icon,
            @NonNull RoundedImageView thumbnail, @NonNull LottieAnimationView animation,
            @NonNull ProgressBar progress, @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.animation = animation;
        this.progress = progress;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
