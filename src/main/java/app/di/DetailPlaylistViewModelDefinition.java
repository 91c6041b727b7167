/*
 * Koin definition function that builds a DetailPlaylistViewModel from the DetailPlaylistRepository
 * and MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds DetailPlaylistViewModel from the container.
 */
public final class DetailPlaylistViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DetailPlaylistViewModelDefinition INSTANCE = new DetailPlaylistViewModelDefinition();

    public DetailPlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The repository is resolved by type and is the one DetailPlaylistRepositoryDefinition
        // builds from the database; the connection is resolved the same way, and a missing
        // registration for either stops construction with an exception.
        return new com.evlavia.player.ui.uiplaylist.DetailPlaylistViewModel(
                (app.playlist.ui.DetailPlaylistRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.playlist.ui.DetailPlaylistRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
