/*
 * Koin definition function that builds a new OnlineViewModel on each call, wrapping the
 * OnlineRepository found in the given scope. The scope and the parameters must both be non-null.
 */
package app.di;

import app.online.OnlineRepository;
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OnlineViewModelDefinition extends Lambda implements Function2 {
    public final static OnlineViewModelDefinition INSTANCE = new OnlineViewModelDefinition();

    public OnlineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        org.koin.core.scope.Scope $receiver = (org.koin.core.scope.Scope) scopeObject;
        org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) parametersObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver,"$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it,"it");
        // With no qualifier and no parameters, get resolves the single unqualified
        // OnlineRepository or throws.
        return new OnlineViewModel((OnlineRepository) $receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OnlineRepository.class),null,null));
    }
}
