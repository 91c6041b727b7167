/*
 * Click handler for the now-playing sheet's remove-all row. It runs the sheet's onRemoveAll
 * callback when one is set, and then closes the sheet.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveAllListener extends Lambda implements Function1 {
    public final NowPlayingOptionsDialog dialog;

    public RemoveAllListener(NowPlayingOptionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        Function0<Unit> onRemoveAll = this.dialog.onRemoveAll;
        if (onRemoveAll != null) {
            onRemoveAll.invoke();
        }
        // The sheet closes even when no callback is set.
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
