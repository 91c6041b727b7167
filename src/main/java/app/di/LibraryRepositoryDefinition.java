package app.di;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import app.playlist.PlayerInsideMainRepository;

public final class LibraryRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final LibraryRepositoryDefinition INSTANCE = new LibraryRepositoryDefinition();

    public LibraryRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The class name and the built type differ: this returns a PlayerInsideMainRepository made
        // from one AppDatabase lookup.
        return new PlayerInsideMainRepository(
                (AppDatabase) receiver.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)
        );
    }
}
