package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a compact song row's views; every field is required non-null.
 */
public final class CompactSongItemBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final AppCompatImageView icon;

    @NonNull public final AppCompatImageView moreIcon;

    @NonNull public final RoundedImageView thumbnail;

    @NonNull public final TextView title;

    @NonNull public final TextView author;

    @NonNull public final TextView duration;

    @NonNull public final View divider;

    /**
     * Field names differ from parameter names: icon takes locationIcon and divider takes pinView.
     * Four TextView parameters sit together, so swapped arguments still compile.
     */
    public CompactSongItemBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView locationIcon, @NonNull AppCompatImageView moreIcon,
            @NonNull RoundedImageView thumbnail, @NonNull TextView title, @NonNull TextView dot,
            @NonNull TextView author, @NonNull TextView duration, @NonNull View pinView) {
        this.root = root;
        this.icon = locationIcon;
        this.moreIcon = moreIcon;
        this.thumbnail = thumbnail;
        this.title = title;
        this.author = author;
        this.duration = duration;
        this.divider = pinView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
