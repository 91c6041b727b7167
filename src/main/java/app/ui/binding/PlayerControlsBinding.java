package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.player.widget.SquareImageView;

/**
 * Holds the player control views; every field is required non-null and fixed once built.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public final AppCompatImageView backButton;

    @NonNull public final SquareImageView previousButton;

    @NonNull public final SquareImageView playPauseButton;

    @NonNull public final SquareImageView nextButton;

    @NonNull public final LinearLayoutCompat controls;

    @NonNull public final LottieAnimationView loadingAnimation;

    @NonNull public final AppCompatSeekBar seekBar;

    @NonNull public final TextView currentTime;

    @NonNull public final TextView totalTime;

    /**
     * Several parameters share a type, including five SquareImageViews in a row and three
     * LinearLayoutCompats, so swapped arguments still compile; pass them in declaration order.
     */
    public PlayerControlsBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView backButton, @NonNull SquareImageView squareImage,
            @NonNull SquareImageView previousButton, @NonNull SquareImageView secondSquareImage,
            @NonNull SquareImageView playPauseButton, @NonNull SquareImageView nextButton,
            @NonNull LinearLayoutCompat controls, @NonNull LottieAnimationView loadingAnimation,
            @NonNull AppCompatSeekBar seekBar, @NonNull TextView currentTime,
            @NonNull TextView totalTime, @NonNull LinearLayoutCompat secondLayout) {
        this.root = root;
        this.backButton = backButton;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.nextButton = nextButton;
        this.controls = controls;
        this.loadingAnimation = loadingAnimation;
        this.seekBar = seekBar;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
    }

    /**
     * The root is the view to attach to a parent; the others are reached through the fields.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
