/*
 * Tells Koin how to build a SearchRepository, the type SearchViewModelDefinition requests. invoke
 * null-checks its arguments, then resolves an AppDatabase and a ContentResolver from the scope.
 */
package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import searchrepository.SearchRepository;

public final class LocalMediaRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final LocalMediaRepositoryDefinition INSTANCE = new LocalMediaRepositoryDefinition();

    public LocalMediaRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The constructor takes the database first and the ContentResolver second, each fetched as
        // the unqualified default binding for its class. If either binding is missing, Koin throws
        // and no repository is built.
        return new SearchRepository(
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null),
                (ContentResolver) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null)
        );

    }
}
