/*
 * Supplies the Koin container with a DownloadActViewModel. It is built from a DownloadRepository
 * and a MusicServiceConnection that invoke looks up in the resolving scope.
 */
package app.di;

import com.evlavia.player.ui.uidownload.DownloadActViewModel;
import service.MusicServiceConnection;
import download.DownloadRepository;

public final class DownloadActViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadActViewModelDefinition INSTANCE = new DownloadActViewModelDefinition();

    public DownloadActViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        // Both checks throw before any lookup if the container passes null, so a bad call never
        // resolves half of the dependencies.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // DownloadRepository is the type DownloadRepositoryDefinition builds. Each get passes no
        // qualifier and no parameters, so it resolves the default definition for that class, and
        // Koin throws if none is registered.
        return new DownloadActViewModel(
                (DownloadRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadRepository.class), null, null),
                (MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
