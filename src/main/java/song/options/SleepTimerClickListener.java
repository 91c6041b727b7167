package song.options;

import android.view.View;

import core.Unit;

import functions.Function1;

import util.collections.Lambda;

import runtime.Intrinsics;

/**
 * Calls listener.sleepTimer with no song, then always dismisses the sheet. With no listener set,
 * the click only dismisses.
 */
public final class SleepTimerClickListener extends Lambda implements Function1 {
    public final SongOptionsDialog dialog;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        SongOptionsDialog.OptionsListener optionsListener = this.dialog.listener;
        if (optionsListener != null) {
            optionsListener.sleepTimer();
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    public SleepTimerClickListener(SongOptionsDialog songOptionsDialog) {
        super(1);
        this.dialog = songOptionsDialog;
    }
}
