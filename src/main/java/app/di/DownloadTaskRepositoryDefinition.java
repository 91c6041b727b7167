/*
 * Builds a DownloadingRepository, the type DownloadingViewModelDefinition requests, from the
 * AppDatabase held in the resolving Koin scope after both invoke arguments are null-checked.
 */
package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.download.DownloadingRepository;

public final class DownloadTaskRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadTaskRepositoryDefinition INSTANCE = new DownloadTaskRepositoryDefinition();

    public DownloadTaskRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The cast relies on the container's binding for AppDatabase. An object of another runtime
        // type bound under that class would throw a ClassCastException here, when the repository
        // is first built, and not when the binding is registered.
        return new DownloadingRepository(
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );

    }
}
