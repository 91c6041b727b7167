package ui.playback;

/**
 * Action with no effect; pass the shared INSTANCE where a dialog needs an action.
 */
public final class NoOpUnitAction extends tc.j_2 implements sc.a_2 {
    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();
    public final hc.m_2 invoke() {
        return hc.m_2.a;
    }

    public NoOpUnitAction() {
        super(0);
    }
}
