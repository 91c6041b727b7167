package app.di;

import com.evlavia.player.ui.uimain.devicelist.DeviceListInsideViewModel;
import devicelist.DeviceListInsideMainRepository;
import musicservice.MusicServiceConnection;

public final class DeviceListInsideViewModelDefinition extends tc.j_2 implements sc.p_2 {
    public static final DeviceListInsideViewModelDefinition INSTANCE = new DeviceListInsideViewModelDefinition();

    public DeviceListInsideViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object parametersArg) {
        ee.a_2 receiver = (ee.a_2) receiverArg;
        be.a_2 parametersHolder = (be.a_2) parametersArg;
        d1.a_2.f(receiver, "$receiver");
        d1.a_2.f(parametersHolder, "it");
        // DeviceListInsideMainRepository is the type DeviceRepositoryDefinition builds. Both
        // lookups go through the same receiver, left to right; a wrong cast fails only at run
        // time.
        return new DeviceListInsideViewModel(
                (DeviceListInsideMainRepository) receiver.a(tc.q_2.a(DeviceListInsideMainRepository.class), null, null),
                (MusicServiceConnection) receiver.a(tc.q_2.a(MusicServiceConnection.class), null, null)
        );
    }
}
