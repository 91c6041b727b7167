/*
 * Binds an existing song row view. bind looks up eight children one by one inside a labeled block,
 * and the first miss stores its id and breaks to a single error path after the block. The block
 * reaches its return only when all eight are found, so bind always passes non-null views to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlavia.player.R;

public final class SongItemBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final AppCompatImageView locationIcon;

    @NonNull public final AppCompatImageView moreIcon;

    @NonNull public final TextView author;

    @NonNull public final TextView dot;

    @NonNull public final TextView duration;

    @NonNull public final TextView title;

    @NonNull public final View pinView;

    /**
     * Two AppCompatImageViews lead, locationIcon then moreIcon, and four TextViews follow as
     * author, dot, duration, title. Swapped same-typed arguments still compile.
     */
    public SongItemBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView locationIcon, @NonNull AppCompatImageView moreIcon,
            @NonNull RoundedImageView thumbnail, @NonNull TextView author, @NonNull TextView dot,
            @NonNull TextView duration, @NonNull TextView title, @NonNull View pinView) {
        this.root = root;
        this.locationIcon = locationIcon;
        this.moreIcon = moreIcon;
        this.author = author;
        this.dot = dot;
        this.duration = duration;
        this.title = title;
        this.pinView = pinView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SongItemBinding bind(@NonNull View rootView) {
        // Holds the id of the first child view that could not be found.
        int id;
        // break missingId skips the rest of the block, including the return. The block can end
        // only by break or by return, so Java treats id as definitely assigned where the code
        // after the block reads it.
        missingId: {
            // Lookup order decides which id is reported when several are absent. If tvAuthor and
            // tvTitle are both missing, the exception names tvAuthor.
            AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, R.id.ivLocationFile);
            if (locationIcon == null) {
                id = R.id.ivLocationFile;
                break missingId;
            }

            AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, R.id.ivMore);
            if (moreIcon == null) {
                id = R.id.ivMore;
                break missingId;
            }

            RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.ivThumbnail);
            if (thumbnail == null) {
                id = R.id.ivThumbnail;
                break missingId;
            }

            TextView author = ViewBindings.findChildViewById(rootView, R.id.tvAuthor);
            if (author == null) {
                id = R.id.tvAuthor;
                break missingId;
            }

            TextView dot = ViewBindings.findChildViewById(rootView, R.id.tvDot);
            if (dot == null) {
                id = R.id.tvDot;
                break missingId;
            }

            TextView duration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
            if (duration == null) {
                id = R.id.tvDuration;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (title == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // viewPinCenter is a plain View, so a view of any class under that id passes. It is
            // checked last, so it is reported only when the other seven are present.
            View pinView = ViewBindings.findChildViewById(rootView, R.id.viewPinCenter);
            if (pinView == null) {
                id = R.id.viewPinCenter;
                break missingId;
            }

            // rootView is cast to RelativeLayout only after every child is found. A root of
            // another class therefore throws ClassCastException, never the missing-view error.
            return new SongItemBinding((RelativeLayout) rootView, locationIcon, moreIcon, thumbnail,
                    author, dot, duration, title, pinView);
        }
        // getResourceName gives the full name, such as com.evlavia.player:id/tvTitle, so the
        // message names the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
