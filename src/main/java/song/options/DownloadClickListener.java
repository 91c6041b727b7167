package song.options;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SongOptionsDialog.OptionsListener optionsListener = this.dialog.listener;
        // A null listener skips the callback, but the dialog still closes.
        if (optionsListener != null) {
            optionsListener.download(SongOptionsDialog.getMSong(this.dialog));
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public DownloadClickListener(SongOptionsDialog songOptionsDialog) {
        super(1);
        this.dialog = songOptionsDialog;
    }
}
