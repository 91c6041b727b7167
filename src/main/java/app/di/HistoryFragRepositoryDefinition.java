/*
 * Koin definition function that builds a HistoryFragRepository from the AppDatabase in the scope.
 */
package app.di;

/**
 * Builds HistoryFragRepository from the container.
 */
public final class HistoryFragRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final HistoryFragRepositoryDefinition INSTANCE = new HistoryFragRepositoryDefinition();

    public HistoryFragRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The AppDatabase is looked up by type with no qualifier or parameters; if the container
        // has none, get throws and no repository is created.
        return new app.history2.HistoryFragRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
