/*
 * Shared Function0 that only returns Unit; ShowErrorOnFailure passes it to
 * DisplayUtils.showDialog.
 */
package ui.playback;

public final class NoOpUnitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpUnitAction() {
        super(0);
    }
}
