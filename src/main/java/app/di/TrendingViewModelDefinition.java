/*
 * Koin definition function that builds a TrendingViewModel from the TrendingRepository and
 * MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds TrendingViewModel from the container.
 */
public final class TrendingViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TrendingViewModelDefinition INSTANCE = new TrendingViewModelDefinition();

    public TrendingViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The TrendingRepository resolved here is the type TrendingRepositoryDefinition builds
        // from the database and remote source; lookups use no qualifier or parameters and throw if
        // a type is not registered.
        return new com.evlavia.player.ui.uitrending.TrendingViewModel(
                (app.trending.TrendingRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.trending.TrendingRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
