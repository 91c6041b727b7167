/*
 * Creates a DownloadedViewModel for Koin. After rejecting null arguments, invoke resolves a
 * DownloadedRepository and a MusicServiceConnection from the scope and hands them to the
 * constructor in that order.
 */
package app.di;

import com.evlavia.player.ui.uidownload.listdownloaded.DownloadedViewModel;
import download.list.DownloadedRepository;
import service.MusicServiceConnection;

public final class DownloadedViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadedViewModelDefinition INSTANCE = new DownloadedViewModelDefinition();

    public DownloadedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // DownloadedRepository here is the type StorageRepositoryDefinition builds from
        // AppDatabase and ContentResolver. Both lookups run left to right, so a missing repository
        // binding throws before the service connection is requested.
        return new DownloadedViewModel(
                (DownloadedRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadedRepository.class), null, null),
                (MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
