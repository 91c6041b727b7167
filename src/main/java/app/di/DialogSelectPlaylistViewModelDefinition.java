/*
 * Koin definition function that builds a DialogSelectPlaylistViewModel from the
 * PlayerInsideMainRepository in the scope.
 */
package app.di;

/**
 * Builds DialogSelectPlaylistViewModel from the container.
 */
public final class DialogSelectPlaylistViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DialogSelectPlaylistViewModelDefinition INSTANCE = new DialogSelectPlaylistViewModelDefinition();

    public DialogSelectPlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The same PlayerInsideMainRepository type is resolved by
        // PlayerInsideMainViewModelDefinition; this view model takes only the repository, looked
        // up by type with no qualifier or parameters.
        return new com.evlavia.player.widget.playlist.DialogSelectPlaylistViewModel(
                (app.playlist.PlayerInsideMainRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.playlist.PlayerInsideMainRepository.class), null, null));
    }
}
