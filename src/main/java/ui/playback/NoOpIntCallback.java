/*
 * Shared int Function1 that does nothing; launchIntent uses it as the cancel handler when none is
 * given, so onActivityResult can always invoke one.
 */
package ui.playback;

public final class NoOpIntCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();
    public Object invoke(Object p1) {
        invoke(((Number) p1).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }

    public NoOpIntCallback() {
        super(1);
    }
}
