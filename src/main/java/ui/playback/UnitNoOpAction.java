/*
 * Shared Function0 that only returns Unit; ShowErrorOnSuccess passes it to
 * DisplayUtils.showDialog.
 */
package ui.playback;

public final class UnitNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitNoOpAction INSTANCE = new UnitNoOpAction();

    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public UnitNoOpAction() {
        super(0);
    }
}
