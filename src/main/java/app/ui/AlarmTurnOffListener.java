/*
 * Click handler for the alarm sheet's turn-off button. It clears the stored pause time to 0,
 * cancels the scheduled pause through AlarmScheduler, posts a PlaybackStateEvent carrying false on
 * the default EventBus, and closes the sheet.
 */
package app.ui;

import android.content.Context;

import app.model.wrapper.PlaybackStateEvent;
import com.evlavia.player.basemodules.sharepreference.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlarmTurnOffListener extends Lambda implements Function1 {
    public final AlarmDialogFragment dialog;

    public AlarmTurnOffListener(AlarmDialogFragment dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        PreferenceStore.INSTANCE.setAlarmPauseMusic(0L);
        Context context = this.dialog.getContext();
        // A detached fragment has no context, so only the cancellation is skipped; the stored time
        // has already been cleared.
        if (context != null) {
            com.evlavia.player.basemodules.alarm.AlarmScheduler.cancelPauseMusic(context);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlaybackStateEvent(false));
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
