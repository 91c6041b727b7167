package app.di;

import app.online.OnlineRepository;
import app.remote.RemoteDataSource;
import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import sc.p_2;
import util.collections.j_2;

/**
 * Builds an OnlineRepository, resolving AppDatabase and then RemoteDataSource from the scope in
 * argument order; every call returns a new repository.
 */
public final class LocalRepositoryDefinition extends j_2 implements p_2 {
    public final static LocalRepositoryDefinition INSTANCE = new LocalRepositoryDefinition();

    public LocalRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        ee.a_2 $receiver = (ee.a_2) scopeObject;
        be.a_2 it = (be.a_2) parametersObject;
        d1.a_2.f($receiver,"$receiver");
        d1.a_2.f(it,"it");
        return new OnlineRepository((AppDatabase) $receiver.a(tc.q_2.a(AppDatabase.class),null,null), (RemoteDataSource) $receiver.a(tc.q_2.a(RemoteDataSource.class),null,null));
    }
}
