package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.history.HistoryRepository;

public final class HistoryRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final HistoryRepositoryDefinition INSTANCE = new HistoryRepositoryDefinition();

    public HistoryRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // One AppDatabase lookup feeds a new HistoryRepository on each call;
        // HistoryViewModelDefinition looks this type up by its class.
        return new HistoryRepository(
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null)
        );

    }
}
