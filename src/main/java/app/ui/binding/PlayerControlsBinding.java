/*
 * Binds the full player control bar from an existing view. bind resolves twelve child ids from one
 * array, stops at the first id that is absent, then casts each found view, by its array slot, into
 * the matching constructor parameter. The constructor stores the views as fields, and getRoot
 * returns the view that bind was given, cast to LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavia.player.R;
import com.evlavia.player.widget.SquareImageView;

/**
 * Holds the views of view_play_full_controller; every field is required non-null and fixed once built.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public final AppCompatImageView ivDownload;

    @NonNull public final SquareImageView ivNext;

    @NonNull public final SquareImageView ivPlayOrPause;

    @NonNull public final SquareImageView ivPrevious;

    @NonNull public final SquareImageView ivRepeat;

    @NonNull public final SquareImageView ivShuffle;

    @NonNull public final LinearLayoutCompat lnListPlaying;

    @NonNull public final LottieAnimationView progressLoading;

    @NonNull public final AppCompatSeekBar seekBarPlayer;

    @NonNull public final TextView tvDuration;

    @NonNull public final TextView tvProgressTime;

    public PlayerControlsBinding(@NonNull LinearLayoutCompat root,
            @NonNull AppCompatImageView ivDownload, @NonNull SquareImageView ivNext,
            @NonNull SquareImageView ivPlayOrPause, @NonNull SquareImageView ivPrevious,
            @NonNull SquareImageView ivRepeat, @NonNull SquareImageView ivShuffle,
            @NonNull LinearLayoutCompat lnListPlaying, @NonNull LottieAnimationView progressLoading,
            @NonNull AppCompatSeekBar seekBarPlayer, @NonNull TextView tvDuration,
            @NonNull TextView tvProgressTime, @NonNull LinearLayoutCompat viewTime) {
        this.root = root;
        this.ivDownload = ivDownload;
        this.ivNext = ivNext;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivPrevious = ivPrevious;
        this.ivRepeat = ivRepeat;
        this.ivShuffle = ivShuffle;
        this.lnListPlaying = lnListPlaying;
        this.progressLoading = progressLoading;
        this.seekBarPlayer = seekBarPlayer;
        this.tvDuration = tvDuration;
        this.tvProgressTime = tvProgressTime;
    }

    /**
     * Binds the views of view_play_full_controller; a missing one ends in a NullPointerException
     * naming it.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View view) {
        // Slot order is the contract: views[k] feeds parameter k+1 after root, so views[8] must be
        // seekBarPlayer for its AppCompatSeekBar cast. Adding or moving an id shifts every cast
        // after it.
        int[] ids = {R.id.ivDownload, R.id.ivNext, R.id.ivPlayOrPause, R.id.ivPrevious, R.id.ivRepeat,
                R.id.ivShuffle, R.id.lnListPlaying, R.id.progressLoading, R.id.seekBarPlayer, R.id.tvDuration,
                R.id.tvProgressTime, R.id.viewTime};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById looks among the descendants of view, so the root itself never
            // matches any id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Because the check sits inside the loop, only the first absent id is reported. If
            // ivNext and ivRepeat are both gone, the message names ivNext.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Each cast assumes the view class the layout uses, so a found view of another class fails
        // here with ClassCastException rather than the missing-view NullPointerException.
        return new PlayerControlsBinding((LinearLayoutCompat) view, (AppCompatImageView) views[0],
                (SquareImageView) views[1], (SquareImageView) views[2], (SquareImageView) views[3],
                (SquareImageView) views[4], (SquareImageView) views[5], (LinearLayoutCompat) views[6],
                (LottieAnimationView) views[7], (AppCompatSeekBar) views[8], (TextView) views[9],
                (TextView) views[10], (LinearLayoutCompat) views[11]);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
