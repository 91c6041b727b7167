/*
 * Wraps a simple row of two icons and a text label under a LinearLayoutCompat root. The
 * constructor stores the views it is given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public final AppCompatImageView icon;

    @NonNull public final AppCompatImageView moreIcon;

    @NonNull public final TextView label;

    /**
     * icon and moreIcon share a type, so their order here is the only thing that keeps them apart.
     */
    public ImageTextRowBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView moreIcon, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.moreIcon = moreIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
