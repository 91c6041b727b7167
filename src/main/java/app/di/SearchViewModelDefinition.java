/*
 * Creates a SearchViewModel for Koin from a SearchRepository and a MusicServiceConnection. invoke
 * looks both up in the scope it receives, after both of its arguments pass null checks.
 */
package app.di;

import com.evlavia.player.ui.uisuggestion.SearchViewModel;
import service.MusicServiceConnection;
import searchrepository.SearchRepository;

public final class SearchViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters parametersHolder = (org.koin.core.parameter.DefinitionParameters) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // SearchRepository is the type LocalMediaRepositoryDefinition builds from AppDatabase and
        // ContentResolver. The repository lookup runs first, so if it throws, the connection is
        // never requested.
        return new SearchViewModel(
                (SearchRepository) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null),
                (MusicServiceConnection) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MusicServiceConnection.class), null, null)
        );
    }
}
