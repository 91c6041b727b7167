/*
 * Holds the dialog layout's root and its four text views in final fields, all set once by the
 * constructor. getRoot hands back that root, which is what the ViewBinding contract uses to attach
 * the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_simple: title, content and the two buttons.
 */
public final class SimpleDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    public SimpleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
                               @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout instance that was passed to the constructor, so the
        // dialog's content view and this binding share one tree.
        return rootView;
    }
}
