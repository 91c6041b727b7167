/*
 * Builds a modal dialog that asks for a playlist name and hands a non-blank name to
 * onNameConfirmed. All wiring happens in the constructor: the binding's views get a cancel
 * handler, a text watcher that toggles the create button, a create handler, and a dismiss listener
 * that hides the keyboard. showDialog shows the dialog only if it is not already showing, then
 * sizes its window.
 */
package ui.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.CreatePlaylistDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

/**
 * Simple modal dialog that asks the user to type a playlist name.
 *
 * The create button is only enabled when the name is not blank; the entered
 * name is passed to {@link #onNameConfirmed}.
 */
public final class CreatePlaylistDialog extends AlertDialog {

    /**
     * Optional; it receives the name exactly as typed, after dismiss() has been called.
     */
    public Function1<? super String, Unit> onNameConfirmed;
    /**
     * Inflated once per dialog; its root becomes the dialog view before any handler is wired.
     */
    public final CreatePlaylistDialogBinding binding;

    public CreatePlaylistDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context,"context");
        Context context2 = context;

        this.binding = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context2));
        setView(this.binding.getRoot());
        // Requested in the constructor, before the dialog is first shown, because window features
        // must be set before the content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only the inflated layout's own drawing is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);

        // Cancel button -> dismiss
        TextView tvCancel = this.binding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "mViewBinding.tvCancel");
        ViewUtils.setOnClick(tvCancel, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                dismiss();
                return Unit.INSTANCE;
            }
        });

        // Keep the create button disabled when the name is blank; enabled otherwise
        AppCompatEditText edtPlaylistName = this.binding.nameInput;
        Intrinsics.checkNotNullExpressionValue(edtPlaylistName,"mViewBinding.edtPlaylistName");

        edtPlaylistName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String obj;
                // A null Editable is treated as an empty string, which counts as blank.
                if (editable == null || (obj = editable.toString()) == null) {
                    obj = "";
                }
                TextView tvCreatePlayList = binding.createButton;
                Intrinsics.checkNotNullExpressionValue(tvCreatePlayList,"mViewBinding.tvCreatePlayList");
                // Example: "  " is blank and disables the button, while " a " enables it.
                tvCreatePlayList.setEnabled(!StringsKt.isBlank(obj));
            }
        });

        // Confirm button -> dismiss and pass the name to the callback
        TextView tvCreatePlayList = this.binding.createButton;
        Intrinsics.checkNotNullExpressionValue(tvCreatePlayList,"mViewBinding.tvCreatePlayList");

        final CreatePlaylistDialogBinding create2 = this.binding;
        ViewUtils.setOnClick(tvCreatePlayList, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                String obj;
                AppCompatEditText edtPlaylistName = create2.nameInput;
                Intrinsics.checkNotNullExpressionValue(edtPlaylistName,"mViewBinding.edtPlaylistName");
                Editable text = edtPlaylistName.getText();
                // A null text again falls back to the empty string.
                if (text == null || (obj = text.toString()) == null) {
                    obj = "";
                }
                // The name is checked again at click time; a blank value does nothing and the
                // dialog stays open.
                if (!StringsKt.isBlank(obj)) {
                    dismiss();
                    Function1<? super String, Unit> function1 = CreatePlaylistDialog.this.onNameConfirmed;
                    if (function1 != null) {
                        // The name is not trimmed, so " a " is passed as " a ".
                        Unit result = function1.invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            }
        });

        // Hide keyboard on dismiss
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                Intrinsics.checkNotNullParameter(context,"$this$hideKeyboard");
                // Only an Activity context can hide the keyboard here; any other context skips it.
                Activity activity = (Activity) (!(context instanceof Activity) ? null : context);
                if (activity != null) {
                    DisplayUtils.hideKeyboard(activity);
                }
            }
        });
    }

    public final void showDialog() {
        // The guard keeps a second call from showing an already visible dialog or resizing it
        // again.
        if (!isShowing()) {
            show();
            Window window = getWindow();
            if (window != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context,"context");
                // Width is 80% of the screen width, truncated to int, and -2 is WRAP_CONTENT
                // height; for example a 1080 px wide screen gives 864 px.
                window.setLayout((int) (((float) DisplayUtils.getScreenWidth(context)) * 0.8f), -2);
            }
        }
    }
}
