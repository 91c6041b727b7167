/*
 * Koin definition function that builds a HistoryFragViewModel from the HistoryFragRepository and
 * MusicServiceConnection in the scope.
 */
package app.di;

/**
 * Builds HistoryFragViewModel from the container.
 */
public final class HistoryFragViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final HistoryFragViewModelDefinition INSTANCE = new HistoryFragViewModelDefinition();

    public HistoryFragViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        // The repository resolved here is the type HistoryFragRepositoryDefinition builds; both
        // lookups pass null qualifier and parameters, so they match the plain type registration,
        // and each cast assumes that instance has the requested class.
        return new com.evlavia.player.ui.uimain.history.HistoryFragViewModel(
                (app.history2.HistoryFragRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.history2.HistoryFragRepository.class), null, null),
                (service.MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(service.MusicServiceConnection.class), null, null));
    }
}
