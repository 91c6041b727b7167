package app.di;

import com.evlavia.player.ui.uisuggestion.SearchViewModel;
import musicservice.MusicServiceConnection;
import searchrepository.SearchRepository;

public final class SearchViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // SearchRepository is the type LocalMediaRepositoryDefinition builds; a new
        // SearchViewModel is made per call, its two dependencies fetched left to right.
        return new SearchViewModel(
                (SearchRepository) receiver.a(tc.q_2.a(SearchRepository.class), null, null),
                (MusicServiceConnection) receiver.a(tc.q_2.a(MusicServiceConnection.class), null, null)
        );
    }
}
