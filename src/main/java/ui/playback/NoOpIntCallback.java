package ui.playback;

/**
 * Cancel handler that ignores its request code; a null or non-Number argument fails in the cast.
 */
public final class NoOpIntCallback extends tc.j_2 implements sc.l_2 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();
    public Object invoke(Object p1) {
        invoke(((Number) p1).intValue());
        return hc.m_2.a;
    }

    public final void invoke(int it) {
    }

    public NoOpIntCallback() {
        super(1);
    }
}
