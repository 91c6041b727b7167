package ui.playback;

/**
 * Action with no effect; the shared INSTANCE is passed where an action is required.
 */
public final class UnitNoOpAction extends tc.j_2 implements sc.a_2 {
    public static final UnitNoOpAction INSTANCE = new UnitNoOpAction();

    public final hc.m_2 invoke() {
        return hc.m_2.a;
    }

    public UnitNoOpAction() {
        super(0);
    }
}
