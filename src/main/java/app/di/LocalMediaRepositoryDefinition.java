package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import searchrepository.SearchRepository;

public final class LocalMediaRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final LocalMediaRepositoryDefinition INSTANCE = new LocalMediaRepositoryDefinition();

    public LocalMediaRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // Returns a SearchRepository, the type SearchViewModelDefinition looks up; lookups run
        // left to right, AppDatabase then ContentResolver.
        return new SearchRepository(
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null),
                (ContentResolver) receiver.a(tc.q_2.a(ContentResolver.class), null, null)
        );

    }
}
