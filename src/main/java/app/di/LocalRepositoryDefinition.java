/*
 * Koin definition function that takes a scope and definition parameters and builds an
 * OnlineRepository from an AppDatabase and a RemoteDataSource, both looked up in that scope. Both
 * arguments must be non-null, but only the scope is used to build the result.
 */
package app.di;

import app.online.OnlineRepository;
import app.remote.RemoteDataSource;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LocalRepositoryDefinition extends Lambda implements Function2 {
    /**
     * One shared instance can serve every call, since the object holds no state.
     */
    public final static LocalRepositoryDefinition INSTANCE = new LocalRepositoryDefinition();

    public LocalRepositoryDefinition() {
        // Arity 2 matches the two arguments of invoke, the scope and the parameters.
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        org.koin.core.scope.Scope $receiver = (org.koin.core.scope.Scope) scopeObject;
        org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) parametersObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver,"$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it,"it");
        // Each get passes a null qualifier and null parameters, so Koin resolves the plain
        // unqualified definition for that type and throws if none is registered.
        return new OnlineRepository((AppDatabase) $receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class),null,null), (RemoteDataSource) $receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoteDataSource.class),null,null));
    }
}
