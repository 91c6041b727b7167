/*
 * Defines how Koin makes a DownloadedRepository. invoke null-checks the scope and parameters, then
 * resolves an AppDatabase and a ContentResolver from the scope and passes them in that order.
 */
package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import download.list.DownloadedRepository;

public final class StorageRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final StorageRepositoryDefinition INSTANCE = new StorageRepositoryDefinition();

    public StorageRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This DownloadedRepository, from the download.list package, is the type
        // DownloadedViewModelDefinition requests. A missing binding for either dependency makes
        // Koin's get throw, and a wrongly typed one throws a ClassCastException at the cast.
        return new DownloadedRepository(
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null),
                (ContentResolver) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null)
        );

    }
}
