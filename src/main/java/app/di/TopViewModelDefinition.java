/*
 * Koin definition function that builds a TopViewModel from the TopRepository and
 * MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds TopViewModel from the container.
 */
public final class TopViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final TopViewModelDefinition INSTANCE = new TopViewModelDefinition();

    public TopViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The TopRepository is the type TopRepositoryDefinition builds; both lookups pass no
        // qualifier or parameters, and a missing registration of either type makes get throw.
        return new com.evlavia.player.ui.uimain.top.TopViewModel(
                (top.TopRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(top.TopRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
