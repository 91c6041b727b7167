/*
 * Koin factory function that builds a new OfflineRepository on each request from the scope's
 * AppDatabase and ContentResolver. AppModuleDefinition registers it as a factory and both inputs
 * as singles, so every repository it makes shares the same database and resolver objects.
 */
package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.offline.OfflineRepository;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class RepositoryFactory extends Lambda implements Function2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Scope scope = (Scope)object;
        DefinitionParameters parametersHolder = (DefinitionParameters)object2;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both inputs are resolved by class with no qualifier or parameters; if either is
        // undefined, Koin throws before the constructor runs.
        return new OfflineRepository((AppDatabase)scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (ContentResolver)scope.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
