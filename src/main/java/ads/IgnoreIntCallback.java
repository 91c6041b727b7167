/*
 * Shared no-op cancel callback that launchIntent substitutes when a caller passes none, so
 * onActivityResult can call any entry's cancel callback without a null check.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IgnoreIntCallback INSTANCE = new IgnoreIntCallback();

    public IgnoreIntCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        num.intValue();
        return Unit.INSTANCE;
    }
}
