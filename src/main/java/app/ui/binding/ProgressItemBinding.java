/*
 * Holds the views of one row that shows a file's progress: a thumbnail, the file name, a progress
 * bar, progress and status text, and pause/resume and remove icons. Each constructor argument is
 * stored in the field of the same name, and getRoot returns the row's LinearLayoutCompat. The
 * row's views can then be updated through the fields without further lookups.
 */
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
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatImageView ivPauseOrResume;
    @NonNull
    public final AppCompatImageView ivRemove;
    @NonNull
    public final AppCompatImageView ivThumbnail;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvStatusOrSpeed;
    /**
     * Three AppCompatImageView arguments and three TextView arguments sit side by side. Swapping
     * two of the same type compiles but updates the wrong view, so keep the declared order.
     */
    public ProgressItemBinding(@NonNull LinearLayoutCompat root,
                               @NonNull AppCompatImageView ivPauseOrResume,
                               @NonNull AppCompatImageView ivRemove,
                               @NonNull AppCompatImageView ivThumbnail,
                               @NonNull ProgressBar progressBar,
                               @NonNull TextView tvFileName,
                               @NonNull TextView tvProgress,
                               @NonNull TextView tvStatusOrSpeed) {
        this.root = root;
        this.ivPauseOrResume = ivPauseOrResume;
        this.ivRemove = ivRemove;
        this.ivThumbnail = ivThumbnail;
        this.progressBar = progressBar;
        this.tvFileName = tvFileName;
        this.tvProgress = tvProgress;
        this.tvStatusOrSpeed = tvStatusOrSpeed;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
