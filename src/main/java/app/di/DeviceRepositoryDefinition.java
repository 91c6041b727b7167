package app.di;

import android.content.ContentResolver;

import com.evlavia.player.basemodules.appdatabase.AppDatabase;
import devicelist.DeviceListInsideMainRepository;

public final class DeviceRepositoryDefinition extends tc.j_2 implements sc.p_2 {
    public static final DeviceRepositoryDefinition INSTANCE = new DeviceRepositoryDefinition();

    public DeviceRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // Order here is ContentResolver then AppDatabase, the reverse of
        // StorageRepositoryDefinition; it must follow this constructor's own parameter order.
        return new DeviceListInsideMainRepository(
                (ContentResolver) receiver.a(tc.q_2.a(ContentResolver.class), null, null),
                (AppDatabase) receiver.a(tc.q_2.a(AppDatabase.class), null, null)
        );

    }
}
