package app.di;

import com.evlavia.player.ui.equalizer.EqualizerViewModel;

/**
 * Holds no fields, so the one shared INSTANCE can serve every call without carrying anything
 * between them.
 */
public final class EqualizerViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final EqualizerViewModelDefinition INSTANCE = new EqualizerViewModelDefinition();

    public EqualizerViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // Each call builds a fresh EqualizerViewModel; nothing is looked up through receiver.
        return new EqualizerViewModel();
    }
}
