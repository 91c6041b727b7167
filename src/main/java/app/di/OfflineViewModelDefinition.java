/*
 * Koin definition function that builds an OfflineViewModel around the OfflineRepository it
 * resolves from the given scope. The scope and the parameters must both be non-null, and a new
 * view model is made on every call.
 */
package app.di;

import app.offline.OfflineRepository;
import com.evlavia.player.ui.displayaddsongtoplaylist.offline.OfflineViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OfflineViewModelDefinition extends Lambda implements Function2 {
    public final static OfflineViewModelDefinition INSTANCE = new OfflineViewModelDefinition();

    public OfflineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        org.koin.core.scope.Scope $receiver = (org.koin.core.scope.Scope) scopeObject;
        org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) parametersObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver,"$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it,"it");
        // A null qualifier and null parameters make Koin return the unqualified OfflineRepository
        // definition, or throw if there is none.
        return new OfflineViewModel((OfflineRepository) $receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OfflineRepository.class),null,null));
    }
}
