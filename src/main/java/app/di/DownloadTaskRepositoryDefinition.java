package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.download.DownloadingRepository;

public final class DownloadTaskRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final DownloadTaskRepositoryDefinition INSTANCE = new DownloadTaskRepositoryDefinition();

    public DownloadTaskRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // Builds DownloadingRepository, not DownloadRepository; both take only an AppDatabase, so
        // swapping them would still compile.
        return new DownloadingRepository(
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null)
        );

    }
}
