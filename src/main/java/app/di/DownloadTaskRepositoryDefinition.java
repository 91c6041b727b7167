package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.download.DownloadingRepository;

public final class DownloadTaskRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadTaskRepositoryDefinition INSTANCE = new DownloadTaskRepositoryDefinition();

    public DownloadTaskRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Builds DownloadingRepository, not DownloadRepository; both take only an AppDatabase, so
        // swapping them would still compile.
        return new DownloadingRepository(
                (AppDatabase) receiver.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );

    }
}
