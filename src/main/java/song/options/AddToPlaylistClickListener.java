package song.options;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AddToPlaylistClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SongOptionsDialog.OptionsListener optionsListener = this.dialog.listener;
        if (optionsListener != null) {
            optionsListener.addToPlaylist(SongOptionsDialog.getMSong(this.dialog));
        }
        // With no dismiss here, closing the sheet is left to the host or the user.
        return Unit.INSTANCE;
    }

    public AddToPlaylistClickListener(SongOptionsDialog songOptionsDialog) {
        super(1);
        this.dialog = songOptionsDialog;
    }
}
