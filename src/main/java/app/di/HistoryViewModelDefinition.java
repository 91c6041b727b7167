/*
 * Builds a HistoryViewModel for Koin from a HistoryRepository and a MusicServiceConnection, both
 * taken from the scope given to invoke after its null checks.
 */
package app.di;

import com.evlavia.player.ui.uihistory.HistoryViewModel;
import app.history.HistoryRepository;
import service.MusicServiceConnection;

public final class HistoryViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    public HistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The compiler cannot verify either cast from Object. If the scope returns an object of
        // another type for either class, the ClassCastException comes from here, and the
        // repository is always resolved and cast before the connection.
        return new HistoryViewModel(
                (HistoryRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null),
                (MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
