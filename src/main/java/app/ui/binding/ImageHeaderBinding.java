/*
 * Wraps a header layout with a ConstraintLayout root and a single image view. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an image-based header.
 */
public final class ImageHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The two LinearLayoutCompat arguments are accepted but not stored. Only rootView and iconView
     * are kept, so the side layouts cannot be reached through this object.
     */
    public ImageHeaderBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView iconView,
                              @NonNull LinearLayoutCompat ignoredLeftLayout,
                              @NonNull LinearLayoutCompat ignoredRightLayout) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
