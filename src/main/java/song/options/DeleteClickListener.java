package song.options;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    @Override
    public Object invoke(Object obj) {
        // The cast fails if the callback receives anything but a View, and a null View fails the
        // not-null check.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SongOptionsDialog.OptionsListener optionsListener = this.dialog.listener;
        if (optionsListener != null) {
            optionsListener.delete(SongOptionsDialog.getMSong(this.dialog));
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public DeleteClickListener(SongOptionsDialog songOptionsDialog) {
        super(1);
        this.dialog = songOptionsDialog;
    }
}
