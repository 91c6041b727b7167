/*
 * Koin definition function that builds a DetailAlbumViewModel from the DetailAlbumRepository and
 * MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds DetailAlbumViewModel from the container.
 */
public final class DetailAlbumViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DetailAlbumViewModelDefinition INSTANCE = new DetailAlbumViewModelDefinition();

    public DetailAlbumViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The repository resolved here is the type DetailAlbumRepositoryDefinition builds from the
        // AppDatabase and ContentResolver; each cast assumes the container maps the requested
        // class to an instance of it.
        return new com.evlavia.player.ui.detailalbum.DetailAlbumViewModel(
                (app.albumdetail.DetailAlbumRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.albumdetail.DetailAlbumRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
