/*
 * Koin definition function that builds a MainViewModel from the LocalSongSource and
 * MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds MainViewModel from the container.
 */
public final class MainViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The first argument is a LocalSongSource, the type MainRepositoryDefinition builds,
        // requested by class with no qualifier or parameters; get throws if it is not registered.
        return new com.evlavia.player.ui.uimain.MainViewModel(
                (app.songlist.LocalSongSource) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.songlist.LocalSongSource.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
