package app.di;

import app.offline.OfflineRepository;
import com.evlavia.player.ui.displayaddsongtoplaylist.offline.OfflineViewModel;
import sc.p_2;
import util.collections.j_2;

/**
 * Each call resolves OfflineRepository from the scope and returns a new OfflineViewModel; the
 * parameters object is not otherwise used.
 */
public final class OfflineViewModelDefinition extends j_2 implements p_2 {
    public final static OfflineViewModelDefinition INSTANCE = new OfflineViewModelDefinition();

    public OfflineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        ee.a_2 $receiver = (ee.a_2) scopeObject;
        be.a_2 it = (be.a_2) parametersObject;
        d1.a_2.f($receiver,"$receiver");
        d1.a_2.f(it,"it");
        return new OfflineViewModel((OfflineRepository) $receiver.a(tc.q_2.a(OfflineRepository.class),null,null));
    }
}
