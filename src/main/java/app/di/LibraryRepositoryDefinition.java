/*
 * Supplies Koin with a PlayerInsideMainRepository from the app.playlist package. It is built over
 * the AppDatabase taken from the resolving scope after both invoke arguments are null-checked.
 */
package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.playlist.PlayerInsideMainRepository;

public final class LibraryRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final LibraryRepositoryDefinition INSTANCE = new LibraryRepositoryDefinition();

    public LibraryRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The database is the only dependency. get is called with a null qualifier and null
        // parameters, so it resolves the unqualified AppDatabase definition.
        return new PlayerInsideMainRepository(
                (AppDatabase) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );
    }
}
