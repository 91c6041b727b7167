/*
 * Koin definition function that builds a TrendingRepository from the AppDatabase and
 * RemoteDataSource in the scope.
 */
package app.di;

/**
 * Builds TrendingRepository from the container.
 */
public final class TrendingRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TrendingRepositoryDefinition INSTANCE = new TrendingRepositoryDefinition();

    public TrendingRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // It is the only definition here that resolves an app.remote.RemoteDataSource; both
        // lookups are by class with no qualifier or parameters, and either missing registration
        // makes get throw.
        return new app.trending.TrendingRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null),
                (app.remote.RemoteDataSource) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.remote.RemoteDataSource.class), null, null));
    }
}
