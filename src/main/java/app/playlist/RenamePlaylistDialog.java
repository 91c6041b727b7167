/*
 * A dialog that reuses the create-playlist layout, retitled and relabeled for renaming, and hands
 * a non-blank name to onConfirm. The confirm button tracks whether the input has non-whitespace
 * text. Cancel only dismisses, and every dismissal tries to hide the keyboard through the captured
 * context.
 */
package app.playlist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.CreatePlaylistDialogBinding;
import app.extensions.ViewUtils;

import com.evlavia.player.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RenamePlaylistDialog extends AlertDialog {

    /**
     * May be null; confirming then only dismisses the dialog.
     */
    public Function1<? super String, Unit> onConfirm;

    public final CreatePlaylistDialogBinding binding;

    public RenamePlaylistDialog(Context context) {
        super(context);
        binding = CreatePlaylistDialogBinding.inflate(LayoutInflater.from(context));
        setView(binding.getRoot());
        // Requested in the constructor, before the dialog is shown, because window features must
        // be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the layout's own background and shape show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);

        ViewUtils.onClick(binding.cancelButton, view -> {
            dismiss();
            return Unit.INSTANCE;
        });
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable != null ? editable.toString() : "";
                // For example, "   " disables the button while " a " enables it.
                binding.createButton.setEnabled(!StringsKt.isBlank(text));
            }
        });

        ViewUtils.onClick(binding.createButton, view -> {
            Editable text = binding.nameInput.getText();
            String input = text != null ? text.toString() : "";
            // Checked again because the enabled state changes only after a text edit. The name is
            // passed untrimmed, so " Road " keeps its spaces.
            if (!StringsKt.isBlank(input)) {
                // Dismissal comes before the callback, so the keyboard-hiding listener runs first.
                dismiss();
                Function1<? super String, Unit> callback = onConfirm;
                if (callback != null) {
                    callback.invoke(input);
                }
            }
            return Unit.INSTANCE;
        });
        binding.titleText.setText(R.string.rename_playlist);
        binding.createButton.setText(R.string.common_rename);
        setOnDismissListener(new HideKeyboardOnDismissListener(context));
    }
}
