package app.di;

import app.online.OnlineRepository;
import com.evlavia.player.ui.displayaddsongtoplaylist.online.OnlineViewModel;
import sc.p_2;
import util.collections.j_2;

/**
 * Each call resolves OnlineRepository from the scope and returns a new OnlineViewModel; the
 * parameters object is not otherwise used.
 */
public final class OnlineViewModelDefinition extends j_2 implements p_2 {
    public final static OnlineViewModelDefinition INSTANCE = new OnlineViewModelDefinition();

    public OnlineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        ee.a_2 $receiver = (ee.a_2) scopeObject;
        be.a_2 it = (be.a_2) parametersObject;
        d1.a_2.f($receiver,"$receiver");
        d1.a_2.f(it,"it");
        return new OnlineViewModel((OnlineRepository) $receiver.a(tc.q_2.a(OnlineRepository.class),null,null));
    }
}
