package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import download.list.DownloadedRepository;

public final class StorageRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final StorageRepositoryDefinition INSTANCE = new StorageRepositoryDefinition();

    public StorageRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        // Both arguments arrive as Object; a value of any other type fails here with
        // ClassCastException before anything is built.
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // Arguments are positional and run left to right: AppDatabase, then ContentResolver.
        return new DownloadedRepository(
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null),
                (ContentResolver) receiver.a(tc.q_2.a(ContentResolver.class), null, null)
        );

    }
}
