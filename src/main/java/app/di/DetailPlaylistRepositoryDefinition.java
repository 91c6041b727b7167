/*
 * Koin definition function that builds a DetailPlaylistRepository from the AppDatabase in the
 * scope.
 */
package app.di;

/**
 * Builds DetailPlaylistRepository from the container.
 */
public final class DetailPlaylistRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DetailPlaylistRepositoryDefinition INSTANCE = new DetailPlaylistRepositoryDefinition();

    public DetailPlaylistRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // Only the AppDatabase is needed; it is looked up by type with no qualifier or parameters,
        // and get throws if no AppDatabase is registered.
        return new app.playlist.ui.DetailPlaylistRepository(
                (com.evlavia.player.basemodules.appdatabase.AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.evlavia.player.basemodules.appdatabase.AppDatabase.class), null, null));
    }
}
