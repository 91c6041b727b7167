package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import download.DownloadRepository;

public final class DownloadRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final DownloadRepositoryDefinition INSTANCE = new DownloadRepositoryDefinition();

    public DownloadRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // One AppDatabase, fetched through receiver, is the only constructor argument of the new
        // DownloadRepository built on each call.
        return new DownloadRepository(
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null)
        );

    }
}
