/*
 * Click callback for the add-next row: it passes the dialog's song to the host listener's addNext,
 * then dismisses the dialog even when no listener is set.
 */
package song.options;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AddNextClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SongOptionsDialog.OptionsListener optionsListener = this.dialog.listener;
        if (optionsListener != null) {
            optionsListener.addNext(SongOptionsDialog.getMSong(this.dialog));
        }
        // dismissAllowingStateLoss closes the sheet even after the host has saved its state, where
        // a plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public AddNextClickListener(SongOptionsDialog songOptionsDialog) {
        super(1);
        this.dialog = songOptionsDialog;
    }
}
