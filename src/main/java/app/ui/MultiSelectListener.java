/*
 * Click handler for the now-playing sheet's multi-select row. It runs the sheet's onMultiSelect
 * callback if one was assigned, and then closes the sheet either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiSelectListener extends Lambda implements Function1 {
    public final NowPlayingOptionsDialog dialog;

    public MultiSelectListener(NowPlayingOptionsDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        // The callback is read at click time, so one assigned after the sheet is shown is still
        // used.
        Function0<Unit> onMultiSelect = this.dialog.onMultiSelect;
        if (onMultiSelect != null) {
            onMultiSelect.invoke();
        }
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
