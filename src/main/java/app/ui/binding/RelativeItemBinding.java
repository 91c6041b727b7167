/*
 * Keeps the views of a list row whose root is a RelativeLayout: a rounded thumbnail, title, author
 * and duration text, add and location icons, and a centre pin view. Each stored field is assigned
 * once in the constructor, and getRoot returns the RelativeLayout.
 */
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
    /**
     * Root of the row and the view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final AppCompatImageView ivLocationFile;
    @NonNull
    public final RoundedImageView ivThumbnail;
    /**
     * tvAuthor, tvDuration and tvTitle are all TextView, as is the dropped tvDot between them. The
     * compiler cannot catch an argument passed in the wrong one of these slots.
     */
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewPinCenter;

    /**
     * Fields carry the ids of adapter_add_playlist; tvDot is looked up but not kept.
     */
    public RelativeItemBinding(@NonNull RelativeLayout root,
                               @NonNull AppCompatImageView ivAdd,
                               @NonNull AppCompatImageView ivLocationFile,
                               @NonNull RoundedImageView ivThumbnail,
                               @NonNull TextView tvAuthor,
                               @NonNull TextView tvDot,
                               @NonNull TextView tvDuration,
                               @NonNull TextView tvTitle,
                               @NonNull View viewPinCenter) {
        this.root = root;
        this.ivAdd = ivAdd;
        this.ivLocationFile = ivLocationFile;
        this.ivThumbnail = ivThumbnail;
        this.tvAuthor = tvAuthor;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.viewPinCenter = viewPinCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
