/*
 * Koin definition function that builds an AlbumViewModel from the AlbumRepository and the
 * MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds AlbumViewModel from the container.
 */
public final class AlbumViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final AlbumViewModelDefinition INSTANCE = new AlbumViewModelDefinition();

    public AlbumViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // Dependencies are resolved by type with no qualifier, so the AlbumRepository here is the
        // type AlbumRepositoryDefinition builds from the content resolver and database.
        return new com.evlavia.player.ui.uimain.album.AlbumViewModel(
                (album.AlbumRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(album.AlbumRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
