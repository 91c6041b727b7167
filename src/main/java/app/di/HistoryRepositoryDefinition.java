package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.history.HistoryRepository;

public final class HistoryRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final HistoryRepositoryDefinition INSTANCE = new HistoryRepositoryDefinition();

    public HistoryRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // One AppDatabase lookup feeds a new HistoryRepository on each call;
        // HistoryViewModelDefinition looks this type up by its class.
        return new HistoryRepository(
                (AppDatabase) receiver.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );

    }
}
