/*
 * Tells the Koin container how to make a DownloadRepository. invoke checks its scope and parameter
 * arguments for null, fetches the AppDatabase from the scope and wraps it.
 */
package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import download.DownloadRepository;

public final class DownloadRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadRepositoryDefinition INSTANCE = new DownloadRepositoryDefinition();

    public DownloadRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // DownloadActViewModelDefinition asks its scope for this same DownloadRepository type. The
        // database lookup fails with Koin's missing-definition error if no AppDatabase is
        // registered.
        return new DownloadRepository(
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );

    }
}
