/*
 * Defines for Koin how a HistoryRepository is made. invoke validates its two arguments and builds
 * the repository over the AppDatabase found in the scope.
 */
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
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This is the HistoryRepository type that HistoryViewModelDefinition requests. If no
        // AppDatabase is bound, Koin throws from get before the constructor runs.
        return new HistoryRepository(
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );

    }
}
