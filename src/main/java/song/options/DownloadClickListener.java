package song.options;

import android.view.View;

import core.Unit;

import functions.Function1;

import util.collections.Lambda;

import runtime.Intrinsics;

/**
 * Passes the song to listener.download, then dismisses the sheet even when no listener is set.
 * Dismissal tolerates already-saved host state.
 */
public final class DownloadClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SongOptionsDialog.OptionsListener optionsListener = this.dialog.listener;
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
