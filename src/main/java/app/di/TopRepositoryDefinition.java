/*
 * Koin definition function that builds a TopRepository from the AppDatabase in the scope.
 */
package app.di;

/**
 * Builds TopRepository from the container.
 */
public final class TopRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TopRepositoryDefinition INSTANCE = new TopRepositoryDefinition();

    public TopRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // TopViewModelDefinition resolves this type; the AppDatabase is found by class with no
        // qualifier or parameters, and get throws if none is registered.
        return new top.TopRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
