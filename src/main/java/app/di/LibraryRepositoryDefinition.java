package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.playlist.PlayerInsideMainRepository;

public final class LibraryRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final LibraryRepositoryDefinition INSTANCE = new LibraryRepositoryDefinition();

    public LibraryRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // The class name and the built type differ: this returns a PlayerInsideMainRepository made
        // from one AppDatabase lookup.
        return new PlayerInsideMainRepository(
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null)
        );
    }
}
