/*
 * Creates a DownloadingViewModel for Koin, wiring it to a DownloadingRepository and a
 * MusicServiceConnection taken from the scope that invoke receives.
 */
package app.di;

import com.evlavia.player.ui.uidownload.listdownloading.DownloadingViewModel;
import app.download.DownloadingRepository;
import service.MusicServiceConnection;

public final class DownloadingViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadingViewModelDefinition INSTANCE = new DownloadingViewModelDefinition();

    public DownloadingViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // DownloadingRepository comes from the app.download package and is the type
        // DownloadTaskRepositoryDefinition builds. Java evaluates constructor arguments left to
        // right, so the repository is resolved first, and a failure there stops the
        // service-connection lookup.
        return new DownloadingViewModel(
                (DownloadingRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadingRepository.class), null, null),
                (MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
