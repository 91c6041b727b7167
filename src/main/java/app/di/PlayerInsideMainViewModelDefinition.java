/*
 * Koin definition function that builds a PlayerInsideMainViewModel from the
 * PlayerInsideMainRepository and MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds PlayerInsideMainViewModel from the container.
 */
public final class PlayerInsideMainViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PlayerInsideMainViewModelDefinition INSTANCE = new PlayerInsideMainViewModelDefinition();

    public PlayerInsideMainViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // DialogSelectPlaylistViewModelDefinition asks for the same PlayerInsideMainRepository
        // type; whether both get one shared instance depends on how that type is registered. Both
        // lookups use no qualifier or parameters.
        return new com.evlavia.player.ui.uimain.playlist.PlayerInsideMainViewModel(
                (app.playlist.PlayerInsideMainRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.playlist.PlayerInsideMainRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
