/*
 * Click handler for the alarm sheet's cancel button; it only closes the sheet and leaves the
 * stored pause time and any scheduled pause untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlarmCancelListener extends Lambda implements Function1 {
    public final AlarmDialogFragment dialog;

    public AlarmCancelListener(AlarmDialogFragment dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
